/*
 * Click handler for the wallet screen's transfer button, built by WalletCallback with an option
 * picked from the server's transfer flag; it uses the callback only to reach the Wallet activity
 * as its context.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.e.MoneyMatka.transferpoints;

/**
 * Option 0 refuses with a toast and option 1 opens transferpoints.
 */
public final class TransferClickListener implements View.OnClickListener {
    public final WalletCallback callback;
    public final int option;

    public TransferClickListener(int option, WalletCallback callback) {
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Intent msgIntent;

        // An option other than 0 or 1 matches no case, so the click does nothing.
        switch (this.option) {
            case 0:
                Toast.makeText(this.callback.wallet, "You are not allowed to transfer points", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                msgIntent = new Intent(this.callback.wallet, transferpoints.class);
                this.callback.wallet.startActivity(msgIntent);
                break;
        }
    }
}
