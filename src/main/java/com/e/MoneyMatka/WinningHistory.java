/*
 * Winning history screen. It shows activity_winninghistory with no OK listener for edtdob and a
 * WinningHistoryDateListener on edtdob1's OK button.
 */
package com.e.MoneyMatka;

import android.os.Bundle;

import app.callbacks.WinningHistoryDateListener;

/**
 * The winning history's date field.
 */
public final class WinningHistory extends DateHistoryActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      showDateFields(R.layout.activity_winninghistory, null, new WinningHistoryDateListener(this));
   }
}
