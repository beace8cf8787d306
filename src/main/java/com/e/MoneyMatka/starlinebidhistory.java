/*
 * Starline bid history screen. It shows activity_history_dates with a StarlineBidDateListener on
 * edtdob's OK button and a StarlineBidDialogDateListener on edtdob1's.
 */
package com.e.MoneyMatka;

import android.os.Bundle;

import app.callbacks.StarlineBidDateListener;
import app.callbacks.StarlineBidDialogDateListener;

/**
 * The starline bid history's two date fields.
 */
public final class starlinebidhistory extends DateHistoryActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      showDateFields(R.layout.activity_history_dates, new StarlineBidDateListener(this), new StarlineBidDialogDateListener(this));
   }
}
