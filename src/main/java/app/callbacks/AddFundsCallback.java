package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.AddFunds;
import com.google.android.material.snackbar.Snackbar;

import e.f.b.r;

import k.a0;
import k.d;
import k.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the add-funds reply. A "true" status only closes the progress dialog. Anything else also
 * shows the server's msg.
 */
public final class AddFundsCallback implements f_2<r> {
    public final AddFunds addFunds;

    public AddFundsCallback(AddFunds addFunds) {
        this.addFunds = addFunds;
    }

    @Override
    public void b(d<r> call, a0<r> response) {
        try {
            if (response.a()) {
                r body = response.b;
                String jsonData = body.toString();
                JSONObject jsob = new JSONObject(jsonData);

                String status = jsob.getString("status");

                // The status must be the text "true". getString also turns a JSON boolean true
                // into that text.
                if (status.equals("true")) {
                    addFunds.getProgressDialog().dismiss();
                } else {
                    addFunds.getProgressDialog().dismiss();
                    Snackbar.j(addFunds.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).k();

                }
            } else if (response.a.e_3 == 500) {
                addFunds.getProgressDialog().dismiss();
                Toast.makeText(addFunds, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                addFunds.getProgressDialog().dismiss();
                Toast.makeText(addFunds, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked and leaves the callback.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void a(d<r> call, Throwable t) {
        // The dialog also closes on a network failure, so it does not outlive the request.
        addFunds.getProgressDialog().dismiss();
        Toast.makeText(addFunds, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
