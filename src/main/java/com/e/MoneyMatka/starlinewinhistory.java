/*
 * Starline win history screen. It shows activity_history_dates with a StarlineWinDateListener on
 * edtdob's OK button and a StarlineWinDialogDateListener on edtdob1's.
 */
package com.e.MoneyMatka;

import android.os.Bundle;

import app.callbacks.StarlineWinDateListener;
import app.callbacks.StarlineWinDialogDateListener;

/**
 * The starline win history's two date fields.
 */
public final class starlinewinhistory extends DateHistoryActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      showDateFields(R.layout.activity_history_dates, new StarlineWinDateListener(this), new StarlineWinDialogDateListener(this));
   }
}
