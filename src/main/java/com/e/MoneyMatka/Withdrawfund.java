/*
 * Withdraw screen. When a network is connected, onCreate posts app_key and user_id to
 * wallet_details and hands the reply to WithdrawFundCallback with this activity; otherwise it
 * shows a snackbar on mainLayout. tvbalance and walletAmount are public, and this class only sets
 * walletAmount's empty start.
 */
package com.e.MoneyMatka;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.callbacks.WithdrawFundCallback;
import e.app.data.api.ApiClient;

/**
 * Withdraw screen: shows the wallet balance that WithdrawFundCallback reads from the wallet
 * details.
 */
public final class Withdrawfund extends AppCompatActivity {
   public RelativeLayout mainLayout;
   public TextView tvbalance;
   public String walletAmount = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_withdrawfund);
      mainLayout = findViewById(R.id.mainrelay);
      tvbalance = findViewById(R.id.tvbalance);
      if (ApiClient.Connectivity.isConnected(this)) {
         // This screen holds no ProgressDialog, so the body is built directly rather than through
         // RequestHelpers.startRequest, and nothing is shown while the request runs.
         JsonObject params = new JsonObject();
         params.addProperty("app_key", "YOUR_APP_KEY");
         params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
         ApiClient.apiService.walletDetails(params).enqueue(new WithdrawFundCallback(this));
      } else {
         Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      }
   }

   public RelativeLayout getMainLayout() {
      return mainLayout;
   }
}
