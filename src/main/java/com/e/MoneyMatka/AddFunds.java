/*
 * Add funds screen. On creation it asks the server for the bank details to pay into, and the
 * button sends the entered amount. Both requests go through isOnline, which shows a snackbar on
 * mainLayout and skips the request when no network is connected. They also go through
 * RequestHelpers.startRequest, which shows progressDialog before the body is built.
 * AddFundsBankCallback and AddFundsCallback each receive this activity to handle their reply.
 */
package com.e.MoneyMatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.callbacks.AddFundsBankCallback;
import app.callbacks.AddFundsCallback;
import e.app.data.api.ApiClient;
import e.c.a.a.RequestHelpers;

/**
 * Add funds screen: loads the bank details to pay into, and sends the amount entered.
 */
public final class AddFunds extends AppCompatActivity {
   public ProgressDialog progressDialog;
   public RelativeLayout mainLayout;
   public EditText amountField;
   public String userId;
   public String accountHolderName = "", accountNumber = "", ifscCode = "", upiPaymentId = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_add_funds);
      mainLayout = findViewById(R.id.mainrelay);
      amountField = findViewById(R.id.edtamount);
      progressDialog = new ProgressDialog(this);
      // The user_id is read once here and is null when MyPrf holds none; Gson then writes a JSON
      // null for it in both requests.
      userId = getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null);
      findViewById(R.id.btnaddfunds).setOnClickListener(v -> addFunds());
      if (isOnline()) {
         JsonObject params = RequestHelpers.startRequest(progressDialog);
         params.addProperty("app_key", "YOUR_APP_KEY");
         params.addProperty("user_id", userId);
         ApiClient.apiService.addFundsBankDetails(params).enqueue(new AddFundsBankCallback(this));
      }
   }

   public void addFunds() {
      if (isOnline()) {
         JsonObject params = RequestHelpers.startRequest(progressDialog);
         params.addProperty("app_key", "YOUR_APP_KEY");
         params.addProperty("user_id", userId);
         // The amount is read when the button is tapped and sent as the field's text, unparsed.
         params.addProperty("amount", amountField.getText().toString());
         ApiClient.apiService.addFunds(params).enqueue(new AddFundsCallback(this));
      }
   }

   private boolean isOnline() {
      if (ApiClient.Connectivity.isConnected(this)) {
         return true;
      }
      Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      return false;
   }

   public ProgressDialog getProgressDialog() {
      return progressDialog;
   }

   public RelativeLayout getMainLayout() {
      return mainLayout;
   }
}
