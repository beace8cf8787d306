package app.callbacks;

import android.widget.Toast;

import com.e.MoneyMatka.Withdrawfund;
import com.google.android.material.snackbar.Snackbar;

import e.f.b.r;

import k.a0;
import k.d;
import k.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the withdraw screen's balance from wallet_amt.
 */
public final class WithdrawFundCallback implements f_2<r> {
    public final Withdrawfund withdrawFund;

    public WithdrawFundCallback(Withdrawfund withdrawFund) {
        this.withdrawFund = withdrawFund;
    }

    @Override
    public void b(d<r> call, a0<r> response) {
        try {
            if (response.a()) {
                r body = response.b;

                String jsonData = body.toString();
                JSONObject jsob = new JSONObject(jsonData);

                String status = jsob.getString("status");
                if (status.equals("true")) {
                    // walletAmount keeps the raw string, and tvbalance shows it unchanged.
                    withdrawFund.walletAmount = jsob.getString("wallet_amt");


                    withdrawFund.tvbalance.setText(withdrawFund.walletAmount);
                } else {
                    // Any status other than "true" shows the server's msg instead.
                    Snackbar.j(withdrawFund.getMainLayout(), jsob.getString("msg"), Snackbar.LENGTH_SHORT).k();
                }
            } else if (response.a.e_3 == 500) {
                Toast.makeText(withdrawFund, "Internal server error", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(withdrawFund, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // JSONException is rethrown unchecked and ends the callback.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void a(d<r> call, Throwable t) {
        Toast.makeText(withdrawFund, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
