/*
 * Handles the server's reply to an add-funds request from the AddFunds activity: a "true" status
 * only closes the progress dialog, while any other status also shows the server's msg in a
 * snackbar. HTTP errors and transport failures close the dialog and show a toast, and a body
 * lacking the expected keys escapes as an unchecked JSONException.
 */
package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.AddFunds;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddFundsCallback implements Callback<JsonObject> {
    public final AddFunds addFunds;

    public AddFundsCallback(AddFunds addFunds) {
        this.addFunds = addFunds;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            if (response.isSuccessful()) {
                JsonObject body = response.body();
                String jsonData = body.toString();
                JSONObject jsob = new JSONObject(jsonData);

                String status = jsob.getString("status");

                // No field other than status is read on success; the reply's other content is
                // ignored.
                if (status.equals("true")) {
                    addFunds.getProgressDialog().dismiss();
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
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Runs when no HTTP reply arrives, such as on a network error; the exception's message
        // becomes the toast text.
        addFunds.getProgressDialog().dismiss();
        Toast.makeText(addFunds, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
