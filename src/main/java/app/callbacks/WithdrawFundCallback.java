/*
 * Updates the Withdrawfund activity's balance from the server's wallet reply: on a "true" status,
 * wallet_amt is stored in the activity's walletAmount field and shown in tvbalance. Any other
 * status shows msg in a snackbar, and HTTP and transport failures show a toast. No progress dialog
 * is opened or closed here.
 */
package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.Withdrawfund;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawFundCallback implements Callback<JsonObject> {
    public final Withdrawfund withdrawFund;

    public WithdrawFundCallback(Withdrawfund withdrawFund) {
        this.withdrawFund = withdrawFund;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            if (response.isSuccessful()) {
                JsonObject body = response.body();

                String jsonData = body.toString();
                JSONObject jsob = new JSONObject(jsonData);

                String status = jsob.getString("status");
                if (status.equals("true")) {
                    // The field is set first and then copied into the view, so both hold the same
                    // raw string.
                    withdrawFund.walletAmount = jsob.getString("wallet_amt");


                    withdrawFund.tvbalance.setText(withdrawFund.walletAmount);
                } else {
                    Snackbar.make(withdrawFund.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).show();
                }
            } else if (response.code() == 500) {
                Toast.makeText(withdrawFund, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(withdrawFund, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing wallet_amt or msg key is rethrown unchecked, and the balance view keeps
            // its earlier text.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(withdrawFund, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
