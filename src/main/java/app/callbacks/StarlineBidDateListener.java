/*
 * Click handler that writes the date chosen in starlinebidhistory's first date picker into its
 * edtdob field as year-month-day, then dismisses that activity's listDialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.MoneyMatka.starlinebidhistory;

public final class StarlineBidDateListener implements View.OnClickListener {
    public final starlinebidhistory history;

    public StarlineBidDateListener(starlinebidhistory starlinebidhistory) {
        this.history = starlinebidhistory;
    }

    @Override
    public final void onClick(View v) {
        TextView textView = this.history.edtdob;

        // getMonth is zero-based, hence the +1; parts are not padded, so month index 2 and day 5
        // give text ending in -3-5.
        textView.setText((history.getDatePicker()).getYear() + "-" + ((history.getDatePicker()).getMonth() + 1) + "-" + (history.getDatePicker()).getDayOfMonth());

        Dialog dialog = this.history.listDialog;

        dialog.dismiss();
    }
}
