/*
 * Fills the Wallet activity from the server's wallet reply: the balance, transfer flag and
 * withdraw open and close times are stored on the activity, shown in its text views, and the
 * transfer button gets a TransferClickListener chosen by the flag. A non-"true" status shows the
 * server's msg as a snackbar, and HTTP or transport failures show a toast. Each of these branches
 * first closes the progress dialog.
 */
package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.R;
import com.e.MoneyMatka.Wallet;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class WalletCallback implements Callback<JsonObject> {
    public final Wallet wallet;

    public WalletCallback(Wallet wallet) {
        this.wallet = wallet;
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
                    wallet.getProgressDialog().dismiss();

                    // The fields are set before the views because the texts and the flag test
                    // below read them back from the activity.
                    wallet.walletAmount = jsob.getString("wallet_amt");
                    wallet.transferPointStatus = jsob.getString("transfer_point_status");
                    jsob.getString("min_withdrawal");
                    wallet.withdrawOpenTime = jsob.getString("withdraw_open_time");
                    wallet.withdrawCloseTime = jsob.getString("withdraw_close_time");
                    // The balance appears exactly as the server's string, with no number
                    // formatting.
                    wallet.tvbalance.setText(wallet.walletAmount);
                    wallet.withdrawtimimgs.setText("Withdraw Open = " + wallet.withdrawOpenTime);
                    wallet.withdrawtimimgs2.setText("Withdraw Close = " + wallet.withdrawCloseTime);
                    // Only the exact string "0" gives option 0; "1", "2" or an empty string all
                    // give option 1. Each reply installs a new listener, replacing the earlier
                    // one.
                    if (wallet.transferPointStatus.equals("0"))
                        wallet.findViewById(R.id.transferbtn).setOnClickListener(new TransferClickListener(0, this));
                    else
                        wallet.findViewById(R.id.transferbtn).setOnClickListener(new TransferClickListener(1, this));
                } else {
                    wallet.getProgressDialog().dismiss();
                    Snackbar.make(wallet.mainrelay, jsob.getString("msg"), Snackbar.LENGTH_SHORT).show();
                }
            } else if (response.code() == 500) {
                wallet.getProgressDialog().dismiss();
                Toast.makeText(wallet, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                wallet.getProgressDialog().dismiss();
                Toast.makeText(wallet, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key, for example withdraw_close_time, throws here after the dialog and
            // earlier fields were updated but before any text view changed.
            throw sneakyThrow(e);
        }

    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        wallet.getProgressDialog().dismiss();
        Toast.makeText(wallet, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
