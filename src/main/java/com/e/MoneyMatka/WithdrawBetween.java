package com.e.MoneyMatka;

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
import e.app.data.api.util.NetworkUtil;
import app.callbacks.WithdrawBetweenCallback;
import e.f.b.r;

import f.b.c.h_2;

import h.n.c.g_2;

import i.z;

/**
 * Screen for choosing how to withdraw. Each card gets a ClickHandler, and its id picks the action:
 * 0 back, 1 or 2 withdraw, 3 bank, 4 Paytm, 5 PhonePe, 6 Google Pay.
 */
public final class WithdrawBetween extends h_2 {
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
   public String withdrawStatus;
   public RelativeLayout mainRelay;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_withdraw_between);
      View v1 = this.findViewById(R.id.mainrelay);
      g_2.d(v1, "findViewById(R.id.mainrelay)");
      this.mainRelay = (RelativeLayout)v1;
      v1 = this.findViewById(R.id.bankcard);
      g_2.d(v1, "findViewById(R.id.bankcard)");
      this.bankCard = (CardView)v1;


      v1 = this.findViewById(R.id.paytmcard);
      g_2.d(v1, "findViewById(R.id.paytmcard)");
      this.paytmCard = (CardView)v1;
      v1 = this.findViewById(R.id.phonepecard);
      g_2.d(v1, "findViewById(R.id.phonepecard)");
      this.phonePeCard = (CardView)v1;
      v1 = this.findViewById(R.id.googlepaycard);
      g_2.d(v1, "findViewById(R.id.googlepaycard)");
      this.googlePayCard = (CardView)v1;
      v1 = this.findViewById(R.id.withrawcard);
      g_2.d(v1, "findViewById(R.id.withrawcard)");
      this.withdrawCard = (CardView)v1;

      v1 = this.findViewById(R.id.accnumber);
      g_2.d(v1, "findViewById(R.id.accnumber)");
      this.accountNumber = (TextView)v1;
      v1 = this.findViewById(R.id.paytmnumber);
      g_2.d(v1, "findViewById(R.id.paytmnumber)");
      this.paytmNumber = (TextView)v1;
      v1 = this.findViewById(R.id.phonepenumber);
      g_2.d(v1, "findViewById(R.id.phonepenumber)");
      this.phonePeNumber = (TextView)v1;
      v1 = this.findViewById(R.id.gpaynumber);
      g_2.d(v1, "findViewById(R.id.gpaynumber)");
      this.gpayNumber = (TextView)v1;
      v1 = this.findViewById(R.id.imgback);
      g_2.d(v1, "findViewById(R.id.imgback)");
      this.backImage = (ImageView)v1;

      this.backImage.setOnClickListener(new ClickHandler(0, (Object) this));
      SharedPreferences pref = this.getSharedPreferences("MyPrf", 0);

      g_2.d(pref, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");


        // String.valueOf turns a missing preference into the text "null", so withdrawStatus is
        // never null here.
        withdrawStatus = String.valueOf(pref.getString("withdrawstatus", null));

        userId = pref.getString("user_id", null);
        Log.e("sjbddvv",String.valueOf(userId));



        // The details request runs asynchronously and WithdrawBetweenCallback handles its result.
        // The card listeners below are set without waiting for it.
        if (NetworkUtil.isConnected(this)) {

            r params = new r();
            z client = ApiClient.client;

            params.c("app_key", "YOUR_APP_KEY");

            params.c("user_id", userId);

            ApiClient.apiService.withdrawDetails(params).y(new WithdrawBetweenCallback(this));


        } else {
            RelativeLayout relay = this.mainRelay;
            if (relay == null) {
                g_2.j("mainrelay");
            }

            Snackbar.j(relay, "No Internet Connection", -1).k();
        }



        String status = this.withdrawStatus;
        if (status == null) {
            g_2.j("withdrawstaus");
        }

        CardView card;
        // Only the exact value "0" makes the withdraw card show the time-window toast. Any other
        // value opens Withdrawfund. The choice uses the value stored at creation, not the response
        // above.
        if (g_2.a(status, "0")) {
            card = this.withdrawCard;
            if (card == null) {
                g_2.j("withrawcard");
            }

            card.setOnClickListener(new ClickHandler(1, (Object) this));
        } else {

            card = this.withdrawCard;
            if (card == null) {
                g_2.j("withrawcard");
            }

            card.setOnClickListener(new ClickHandler(2, (Object) this));

        }

        card = this.bankCard;
        if (card == null) {
            g_2.j("bankcard");
        }

        card.setOnClickListener(new ClickHandler(3, (Object) this));




      card = this.paytmCard;
      if (card == null) {
         g_2.j("paytmcard");
      }

      card.setOnClickListener(new ClickHandler(4,(Object)this));
      card = this.phonePeCard;
      if (card == null) {
         g_2.j("phonepecard");
      }

      card.setOnClickListener(new ClickHandler(5,(Object)this));
      card = this.googlePayCard;
      if (card == null) {
         g_2.j("googlepaycard");
      }

      card.setOnClickListener(new ClickHandler(6,(Object)this));
    }
   }
