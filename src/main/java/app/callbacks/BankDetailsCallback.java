package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.bankdetails;
import com.google.android.material.snackbar.Snackbar;

import e.f.b.r;

import k.a0;
import k.d;
import k.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the outcome of the bank details request by showing the server's msg.
 */
public final class BankDetailsCallback implements f_2<r> {
    public final bankdetails bankDetails;

    public BankDetailsCallback(bankdetails bankdetails) {
        this.bankDetails = bankdetails;
    }

    @Override
    public void b(d<r> call, a0<r> response) {
        try {
            if (response.a()) {
                r body = response.b;

                String jsonData = body.toString();

                JSONObject jsob = new JSONObject(jsonData);
                // The dialog is dismissed before msg is read, so it closes even when msg is
                // absent.
                bankDetails.getProgressDialog().dismiss();
                jsob.getString("status").equals("true");

                // The message is shown whatever the status
                Snackbar.j(bankDetails.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).k();
            } else if (response.a.e_3 == 500) {
                // 500 gets its own message, and all other values get the generic one.
                bankDetails.getProgressDialog().dismiss();
                Toast.makeText(bankDetails, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                bankDetails.getProgressDialog().dismiss();
                Toast.makeText(bankDetails, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked and leaves the callback.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void a(d<r> call, Throwable t) {
        bankDetails.getProgressDialog().dismiss();
        Toast.makeText(bankDetails, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
