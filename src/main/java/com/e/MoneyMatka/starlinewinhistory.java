package com.e.MoneyMatka;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StarlineWinDateListener;
import app.callbacks.StarlineWinDialogDateListener;

/**
 * The starline win history's two date fields, each with its date dialog.
 */
public final class starlinewinhistory extends AppCompatActivity {
   public TextView edtdob, edtdob1;
   public Dialog listDialog, listDialog1;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_history_dates);
      edtdob = findViewById(R.id.edtdob);
      edtdob1 = findViewById(R.id.edtdob1);
      listDialog = HistoryDateDialog.attach(this, edtdob, new StarlineWinDateListener(this));
      listDialog1 = HistoryDateDialog.attach(this, edtdob1, new StarlineWinDialogDateListener(this));
   }

   public DatePicker getDatePicker() {
      return listDialog.findViewById(R.id.datepicker);
   }

   public DatePicker getDatePicker1() {
      return listDialog1.findViewById(R.id.datepicker);
   }
}
