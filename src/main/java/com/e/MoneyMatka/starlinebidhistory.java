package com.e.MoneyMatka;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StarlineBidDateListener;
import app.callbacks.StarlineBidDialogDateListener;

/**
 * The starline bid history's two date fields, each with its date dialog.
 */
public final class starlinebidhistory extends AppCompatActivity {
   public TextView edtdob, edtdob1;
   public Dialog listDialog, listDialog1;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_history_dates);
      edtdob = findViewById(R.id.edtdob);
      edtdob1 = findViewById(R.id.edtdob1);
      listDialog = HistoryDateDialog.attach(this, edtdob, new StarlineBidDateListener(this));
      listDialog1 = HistoryDateDialog.attach(this, edtdob1, new StarlineBidDialogDateListener(this));
   }

   public DatePicker getDatePicker() {
      return listDialog.findViewById(R.id.datepicker);
   }

   public DatePicker getDatePicker1() {
      return listDialog1.findViewById(R.id.datepicker);
   }
}
