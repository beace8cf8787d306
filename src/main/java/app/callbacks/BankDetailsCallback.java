/*
 * Handles the server's reply to a request made from the bankdetails activity. A 2xx reply closes
 * the progress dialog and shows the server's msg in a snackbar without branching on status, unlike
 * the other Retrofit callbacks in this package. HTTP errors and transport failures close the
 * dialog and show a toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.bankdetails;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankDetailsCallback implements Callback<JsonObject> {
    public final bankdetails bankDetails;

    public BankDetailsCallback(bankdetails bankdetails) {
        this.bankDetails = bankdetails;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            if (response.isSuccessful()) {
                JsonObject body = response.body();

                String jsonData = body.toString();

                JSONObject jsob = new JSONObject(jsonData);
                // The dialog closes only after the body parses; a body that is not a JSON object
                // throws before this line and leaves it open.
                bankDetails.getProgressDialog().dismiss();
                jsob.getString("status").equals("true");

                // The message is shown whatever the status
                Snackbar.make(bankDetails.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).show();
            } else if (response.code() == 500) {
                bankDetails.getProgressDialog().dismiss();
                Toast.makeText(bankDetails, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                bankDetails.getProgressDialog().dismiss();
                Toast.makeText(bankDetails, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A JSONException here, for example from a missing msg key, is rethrown unchecked
            // after the dialog has already closed.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        bankDetails.getProgressDialog().dismiss();
        Toast.makeText(bankDetails, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
