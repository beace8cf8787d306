/*
 * Handles the server's reply to a bank-details request from the AddFunds activity, copying the
 * holder name, account number, IFSC code and UPI id into fields on that activity. Retrofit calls
 * onResponse for any HTTP reply and onFailure when no reply arrives. Each status and error branch
 * closes the activity's progress dialog and reports problems as a snackbar or toast on that
 * screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.AddFunds;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddFundsBankCallback implements Callback<JsonObject> {
    public final AddFunds addFunds;

    public AddFundsBankCallback(AddFunds addFunds) {
        this.addFunds = addFunds;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            if (response.isSuccessful()) {
                JsonObject body = response.body();

                String jsonData = body.toString();

                JSONObject jsob = new JSONObject(jsonData);

                // Android's org.json getString coerces non-string values, so both a JSON true and
                // the string "true" match below; anything else, such as "1", takes the message
                // branch.
                String status = jsob.getString("status");

                if (status.equals("true")) {
                    // Closed before the array is parsed, so a malformed entry later still leaves
                    // the dialog closed.
                    addFunds.getProgressDialog().dismiss();
                    JSONArray jsonArray = jsob.getJSONArray("bank_details");
                    int count = jsonArray.length();
                    // Each entry overwrites the same four fields, so with two entries the second
                    // one's values remain; an empty array leaves the fields as they were.
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        addFunds.accountHolderName = jsonObject.getString("ac_holder_name");
                        addFunds.accountNumber = jsonObject.getString("account_number");
                        addFunds.ifscCode = jsonObject.getString("ifsc_code");
                        addFunds.upiPaymentId = jsonObject.getString("upi_payment_id");
                    }
                } else {
                    addFunds.getProgressDialog().dismiss();
                    Snackbar.make(addFunds.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).show();
                }
            } else if (response.code() == 500) {
                addFunds.getProgressDialog().dismiss();
                Toast.makeText(addFunds, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                addFunds.getProgressDialog().dismiss();
                Toast.makeText(addFunds, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing key or wrong value type in the body surfaces here as a JSONException and
            // leaves onResponse unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        addFunds.getProgressDialog().dismiss();
        Toast.makeText(addFunds, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
