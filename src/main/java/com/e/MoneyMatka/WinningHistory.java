package com.e.MoneyMatka;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.WinningHistoryDateListener;

/**
 * The winning history's date field with its date dialog.
 */
public final class WinningHistory extends AppCompatActivity {
   public TextView edtdob1;
   public Dialog listDialog1;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_winninghistory);
      edtdob1 = findViewById(R.id.edtdob1);
      listDialog1 = HistoryDateDialog.attach(this, edtdob1, new WinningHistoryDateListener(this));
   }

   public DatePicker getDatePicker1() {
      return listDialog1.findViewById(R.id.datepicker);
   }
}
