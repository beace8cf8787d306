/*
 * Fills the WithdrawBetween activity with saved payout details from the server's reply: each entry
 * of payment_details supplies an account number and three more payment numbers, written straight
 * into that activity's text views. A non-"true" status shows the server's msg as a snackbar, HTTP
 * and transport failures show a toast, and no progress dialog is touched.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.e.MoneyMatka.WithdrawBetween;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawBetweenCallback implements Callback<JsonObject> {
    public final WithdrawBetween withdrawBetween;

    public WithdrawBetweenCallback(WithdrawBetween withdrawBetween) {
        this.withdrawBetween = withdrawBetween;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            if (response.isSuccessful()) {
                JsonObject body = response.body();

                String jsonData = body.toString();
                JSONObject jsob = new JSONObject(jsonData);

                String status = jsob.getString("status");
                // getString coerces a JSON boolean, so both true and "true" match here.
                if (status.equals("true")) {

                    JSONArray jsonArray = jsob.getJSONArray("payment_details");
                    int count = jsonArray.length();

                    // The whole reply is logged at error level under the tag jsobb before any view
                    // is filled.
                    Log.e("jsobb", jsob.toString());
                    // Each entry overwrites all four views, so with several entries only the last
                    // one shows; an empty array leaves the views' earlier text.
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // A missing key in an entry throws partway through, and views already set
                        // in that pass keep their new text.
                        withdrawBetween.accountNumber.setText(jsonObject.getString("ac_number"));
                        withdrawBetween.paytmNumber.setText(jsonObject.getString("paytm_number"));
                        withdrawBetween.gpayNumber.setText(jsonObject.getString("google_pay_number"));
                        withdrawBetween.phonePeNumber.setText(jsonObject.getString("phone_pay_number"));

                    }
                } else {
                    Snackbar.make(withdrawBetween.mainRelay, jsob.getString("msg"), Snackbar.LENGTH_SHORT).show();
                }
            } else if (response.code() == 500) {
                Toast.makeText(withdrawBetween, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(withdrawBetween, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(withdrawBetween, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
