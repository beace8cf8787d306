/*
 * Base for history screens with one or two date fields. Subclasses call showDateFields from
 * onCreate. That call sets the layout and gives each present field its own dialog, which the field
 * opens on tap. getDatePicker and getDatePicker1 reach into those dialogs so the OK listeners can
 * read the chosen date.
 */
package com.e.MoneyMatka;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A history screen's date fields: tapping edtdob or edtdob1 opens its dialog (listDialog,
 * listDialog1), a DatePicker with an OK button that carries the screen's date listener.
 */
public abstract class DateHistoryActivity extends AppCompatActivity {
   public TextView edtdob, edtdob1;
   public Dialog listDialog, listDialog1;

   // Shows the layout and gives each date field that it holds its dialog.
   protected void showDateFields(int layout, View.OnClickListener okListener, View.OnClickListener okListener1) {
      setContentView(layout);
      edtdob = findViewById(R.id.edtdob);
      edtdob1 = findViewById(R.id.edtdob1);
      // edtdob is optional and leaves listDialog null when absent. edtdob1 is not checked, so
      // every layout passed here must hold it, or dateDialog fails on the null field.
      listDialog = edtdob == null ? null : dateDialog(edtdob, okListener);
      listDialog1 = dateDialog(edtdob1, okListener1);
   }

   private Dialog dateDialog(TextView field, View.OnClickListener okListener) {
      Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.dialog_date);
      dialog.findViewById(R.id.btnok).setOnClickListener(okListener);
      field.setOnClickListener(v -> dialog.show());
      return dialog;
   }

   public DatePicker getDatePicker() {
      return listDialog.findViewById(R.id.datepicker);
   }

   public DatePicker getDatePicker1() {
      return listDialog1.findViewById(R.id.datepicker);
   }
}
