/*
 * Bank details screen. The submit button calls sendBankDetails. When a network is connected, it
 * shows progressDialog and posts the holder name, account number and IFSC code as typed, with
 * app_key and the stored user_id, to add_bank_details. BankDetailsCallback receives this activity
 * and handles the reply. With no connection, only a snackbar on mainLayout appears and nothing is
 * sent.
 */
package com.e.MoneyMatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.callbacks.BankDetailsCallback;
import e.app.data.api.ApiClient;
import e.c.a.a.RequestHelpers;

/**
 * Bank details screen: sends the user's account for withdrawals; BankDetailsCallback shows the
 * server's msg.
 */
public final class bankdetails extends AppCompatActivity {
   public ProgressDialog progressDialog;
   public RelativeLayout mainLayout;
   public EditText holderName, accountNumber, ifscCode;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_bankdetails);
      mainLayout = findViewById(R.id.mainrelay);
      holderName = findViewById(R.id.edtholder);
      accountNumber = findViewById(R.id.edtaccount);
      ifscCode = findViewById(R.id.edtifsc);
      progressDialog = new ProgressDialog(this);
      // Nothing is sent on creation; each tap sends a new request with the fields' current text.
      findViewById(R.id.btnsubmit).setOnClickListener(v -> sendBankDetails());
   }

   public void sendBankDetails() {
      if (ApiClient.Connectivity.isConnected(this)) {
         JsonObject params = RequestHelpers.startRequest(progressDialog);
         params.addProperty("app_key", "YOUR_APP_KEY");
         // The user_id is read from MyPrf on every tap, so one stored after the screen opened is
         // still used. It is null when none is stored.
         params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
         params.addProperty("ac_holder_name", holderName.getText().toString());
         params.addProperty("ac_number", accountNumber.getText().toString());
         params.addProperty("ifsc_code", ifscCode.getText().toString());
         ApiClient.apiService.addBankDetails(params).enqueue(new BankDetailsCallback(this));
      } else {
         Snackbar.make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      }
   }

   public ProgressDialog getProgressDialog() {
      return progressDialog;
   }

   public RelativeLayout getMainLayout() {
      return mainLayout;
   }
}
