/*
 * Sets up the withdrawal menu screen. onCreate binds the cards and number views and reads
 * withdrawstatus and user_id from the "MyPrf" preferences. It then asks the withdraw-details
 * endpoint for data, with a WithdrawBetweenCallback built on this activity handling the reply.
 * Finally it gives each card a ClickHandler whose id picks its action. The request is asynchronous
 * and the listeners are set right after it is queued, or after the offline snackbar, so the cards
 * respond before any reply arrives.
 */
package com.e.MoneyMatka;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;

import e.app.data.api.ApiClient;
import app.callbacks.WithdrawBetweenCallback;
import com.google.gson.JsonObject;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawBetween extends AppCompatActivity {
   public CardView bankCard,
           withdrawCard,
           paytmCard,
           googlePayCard,
           phonePeCard;
   public TextView accountNumber,
           paytmNumber,
           gpayNumber,
           phonePeNumber;

   public String userId = "";
   public ImageView backImage;
   /**
    * Filled from preferences in onCreate and read once there to choose the withdraw card's action.
    */
   public String withdrawStatus;
   public RelativeLayout mainRelay;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_withdraw_between);
      View v1 = this.findViewById(R.id.mainrelay);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.mainrelay)");
      this.mainRelay = (RelativeLayout)v1;
      v1 = this.findViewById(R.id.bankcard);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.bankcard)");
      this.bankCard = (CardView)v1;


      v1 = this.findViewById(R.id.paytmcard);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.paytmcard)");
      this.paytmCard = (CardView)v1;
      v1 = this.findViewById(R.id.phonepecard);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.phonepecard)");
      this.phonePeCard = (CardView)v1;
      v1 = this.findViewById(R.id.googlepaycard);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.googlepaycard)");
      this.googlePayCard = (CardView)v1;
      v1 = this.findViewById(R.id.withrawcard);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.withrawcard)");
      this.withdrawCard = (CardView)v1;

      v1 = this.findViewById(R.id.accnumber);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.accnumber)");
      this.accountNumber = (TextView)v1;
      v1 = this.findViewById(R.id.paytmnumber);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.paytmnumber)");
      this.paytmNumber = (TextView)v1;
      v1 = this.findViewById(R.id.phonepenumber);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.phonepenumber)");
      this.phonePeNumber = (TextView)v1;
      v1 = this.findViewById(R.id.gpaynumber);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.gpaynumber)");
      this.gpayNumber = (TextView)v1;
      v1 = this.findViewById(R.id.imgback);
      Intrinsics.checkNotNullExpressionValue(v1, "findViewById(R.id.imgback)");
      this.backImage = (ImageView)v1;

      // Id 0 hands the tap to the back dispatcher.
      this.backImage.setOnClickListener(new ClickHandler(0, this));
      SharedPreferences pref = this.getSharedPreferences("MyPrf", Context.MODE_PRIVATE);

      Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");


        // String.valueOf turns a missing preference into the text "null", so withdrawStatus is
        // never null here; "null" differs from "0", so in that case the withdraw card opens
        // Withdrawfund.
        withdrawStatus = String.valueOf(pref.getString("withdrawstatus", null));

        userId = pref.getString("user_id", null);
        Log.e("sjbddvv",String.valueOf(userId));



        if (ApiClient.Connectivity.isConnected(this)) {

            // Unlike Wallethistory, the body is built directly, with no RequestHelpers call and no
            // progress dialog.
            JsonObject params = new JsonObject();

            params.addProperty("app_key", "YOUR_APP_KEY");

            params.addProperty("user_id", userId);

            // What the reply does to this screen is left to WithdrawBetweenCallback, which is
            // handed this activity.
            ApiClient.apiService.withdrawDetails(params).enqueue(new WithdrawBetweenCallback(this));


        } else {
            // Offline, nothing is requested; only a snackbar appears, and the listeners below are
            // still attached.
            RelativeLayout relay = this.mainRelay;
            if (relay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
            }

            Snackbar.make(relay, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
        }



        String status = this.withdrawStatus;
        // Because of the valueOf above, this check never throws.
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("withdrawstaus");
        }

        CardView card;
        // areEqual is a null-safe equals; exactly "0" picks id 1, the toast about the allowed
        // time, and every other value, including "1" or "null", picks id 2.
        if (Intrinsics.areEqual(status, "0")) {
            card = this.withdrawCard;
            if (card == null) {
                Intrinsics.throwUninitializedPropertyAccessException("withrawcard");
            }

            card.setOnClickListener(new ClickHandler(1, this));
        } else {

            card = this.withdrawCard;
            if (card == null) {
                Intrinsics.throwUninitializedPropertyAccessException("withrawcard");
            }

            card.setOnClickListener(new ClickHandler(2, this));

        }

        card = this.bankCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankcard");
        }

        // Id 3 opens bankdetails.
        card.setOnClickListener(new ClickHandler(3, this));




      // Ids 4, 5 and 6 open Paytm, Phonepe and gpay; each card gets its own ClickHandler holding
      // this activity.
      card = this.paytmCard;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("paytmcard");
      }

      card.setOnClickListener(new ClickHandler(4,this));
      card = this.phonePeCard;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("phonepecard");
      }

      card.setOnClickListener(new ClickHandler(5,this));
      card = this.googlePayCard;
      if (card == null) {
         Intrinsics.throwUninitializedPropertyAccessException("googlepaycard");
      }

      card.setOnClickListener(new ClickHandler(6,this));
    }
   }
