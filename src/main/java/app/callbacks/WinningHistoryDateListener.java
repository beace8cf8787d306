/*
 * Click handler that writes the date chosen in WinningHistory's second date picker into edtdob1 as
 * year-month-day, then dismisses listDialog1.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.e.MoneyMatka.WinningHistory;

public final class WinningHistoryDateListener implements View.OnClickListener {
    public final WinningHistory history;

    public WinningHistoryDateListener(WinningHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        TextView textView = this.history.edtdob1;

        // getMonth is zero-based, hence the +1; no zero padding, so month index 2 and day 5 give
        // text ending in -3-5.
        textView.setText((history.getDatePicker1()).getYear() + "-" + ((history.getDatePicker1()).getMonth() + 1) + "-" + (history.getDatePicker1()).getDayOfMonth());

        Dialog dialog = this.history.listDialog1;

        dialog.dismiss();
    }
}
