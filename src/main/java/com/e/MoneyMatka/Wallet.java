/*
 * Wallet screen. onCreate looks up the balance and withdraw timing views. Only when a network is
 * connected, it then shows progressDialog through RequestHelpers.startRequest and posts app_key
 * and user_id to wallet_details. The reply goes to a WalletCallback holding this activity. Without
 * a connection it shows a snackbar and sends nothing. The four string fields begin empty, and this
 * class never writes them.
 */
package com.e.MoneyMatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.callbacks.WalletCallback;
import e.app.data.api.ApiClient;
import e.c.a.a.RequestHelpers;

/**
 * Wallet screen: asks for the wallet details on opening; WalletCallback shows them and sets the
 * transfer button.
 */
public final class Wallet extends AppCompatActivity {
   public ProgressDialog progressDialog;
   public RelativeLayout mainrelay;
   public TextView tvbalance, withdrawtimimgs, withdrawtimimgs2;
   public String walletAmount = "", transferPointStatus = "", withdrawOpenTime = "", withdrawCloseTime = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_wallet);
      mainrelay = findViewById(R.id.mainrelay);
      tvbalance = findViewById(R.id.tvbalance);
      withdrawtimimgs = findViewById(R.id.withdrawtimimgs);
      withdrawtimimgs2 = findViewById(R.id.withdrawtimimgs2);
      progressDialog = new ProgressDialog(this);
      if (ApiClient.Connectivity.isConnected(this)) {
         JsonObject params = RequestHelpers.startRequest(progressDialog);
         params.addProperty("app_key", "YOUR_APP_KEY");
         // The user_id is read from MyPrf on each creation and is null if none is stored.
         params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
         ApiClient.apiService.walletDetails(params).enqueue(new WalletCallback(this));
      } else {
         Snackbar.make(mainrelay, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      }
   }

   public ProgressDialog getProgressDialog() {
      return progressDialog;
   }
}
