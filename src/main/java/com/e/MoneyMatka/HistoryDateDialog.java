package com.e.MoneyMatka;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * The dialog of a history screen's date field: a DatePicker and an OK button that carries the
 * screen's date listener. Tapping the field opens it.
 */
final class HistoryDateDialog {
   private HistoryDateDialog() {
   }

   static Dialog attach(Activity activity, TextView field, View.OnClickListener okListener) {
      Dialog dialog = new Dialog(activity);
      dialog.setContentView(R.layout.dialog_date);
      dialog.findViewById(R.id.btnok).setOnClickListener(okListener);
      field.setOnClickListener(v -> dialog.show());
      return dialog;
   }
}
