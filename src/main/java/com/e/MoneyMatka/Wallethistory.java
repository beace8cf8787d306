package com.e.MoneyMatka;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import e.app.data.api.ApiClient;
import e.app.data.api.util.NetworkUtil;
import app.games.adapter.TransactionAdapter;
import e.app.main.model.Transaction;
import e.f.b.r;

import f.b.c.h_2;

import h.n.c.g_2;

import i.z;

import java.util.ArrayList;

import k.a0;
import k.d;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen listing the user's wallet transactions. Opening it and every swipe-to-refresh send two
 * requests with the stored user id: one for wallet details and one for transaction history.
 */
public final class Wallethistory extends h_2 {
   public ProgressDialog pdialog;
   public RelativeLayout mainRelay;
   public RecyclerView transactionList;
   public SwipeRefreshLayout swipeRefresh;
   public ImageView backButton;
   public String userId = "";
   public String transactionNumber = "";
   public String transactionAmount = "";
   /**
    * One list instance is passed to every TransactionAdapter created here. It is cleared and
    * refilled on each successful history response, so the screen shows only the latest fetch.
    */
   public final ArrayList<Transaction> transactions = new ArrayList<>();

   @Override
   public void onBackPressed() {
      f_4.a();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_wallethistory);

      View refreshView = this.findViewById(R.id.swipeToRefresh);
      g_2.d(refreshView, "findViewById(R.id.swipeToRefresh)");
      this.swipeRefresh = (SwipeRefreshLayout) refreshView;
      SwipeRefreshLayout refreshLayout = this.swipeRefresh;

      refreshLayout.setColorSchemeResources(R.color.apppink);
      refreshLayout = this.swipeRefresh;
      if (refreshLayout == null) {
         g_2.j("mSwipeRefreshLayout");
      }

      refreshLayout.setRefreshing(false);

      View backView = this.findViewById(R.id.imgback);
      g_2.d(backView, "findViewById(R.id.imgback)");
      this.backButton = (ImageView) backView;

      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            f_4.a();
         }
      });
      View listView = this.findViewById(R.id.rvtransaction);
      g_2.d(listView, "findViewById(R.id.rvtransaction)");
      this.transactionList = (RecyclerView) listView;
      RecyclerView recyclerView = this.transactionList;

      recyclerView.setHasFixedSize(true);
      recyclerView = this.transactionList;
      if (recyclerView == null) {
         g_2.j("rvtransaction");
      }

      recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
      View relayView = this.findViewById(R.id.mainrelaywallt);
      g_2.d(relayView, "findViewById(R.id.mainrelaywallt)");
      this.mainRelay = (RelativeLayout) relayView;
      // WithdrawBetween reads "user_id" from this same private store.
      SharedPreferences pref = this.getSharedPreferences("MyPrf", 0);
      g_2.d(pref, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");

      Context context = this;
      g_2.e(context, "mContext");

      // The dialog uses the transparent progress layout. Any exception during setup is swallowed
      // so the screen still opens.
      ProgressDialog dialog = new ProgressDialog(context);
      try {
         dialog.show();
         dialog.setCancelable(false);

         Window window = dialog.getWindow();
         g_2.c(window);

         window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

         dialog.setContentView(R.layout.layout_progress);
      } catch (Exception e) {
      }

      // The dialog is stored even if setup threw, so later dismiss calls always have an object to
      // act on.
      pdialog = dialog;
      dialog.dismiss();
      // userId is null when no "user_id" was saved, and it is sent that way in both requests.
      this.userId = pref.getString("user_id", null);
      Log.e("transactionid1", "          " + this.transactionAmount + "       " + this.transactionNumber);
      ProgressDialog progress = this.pdialog;
      if (progress == null) {
         g_2.j("pDialog");
      }

      progress.dismiss();

      refreshLayout = this.swipeRefresh;
      if (refreshLayout == null) {
         g_2.j("mSwipeRefreshLayout");
      }

      // Both requests start before the spinner is turned on. setRefreshing(false) is called only
      // in the success branch of each response handler.
      refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.h_2() {
         @Override
         public final void a() {
            Wallethistory.this.loadWalletDetails();
            Wallethistory.this.loadTransactionHistory();
            Wallethistory.this.getSwipeRefresh().setRefreshing(true);
         }
      });
      // The first load runs without the refresh spinner.
      this.loadWalletDetails();
      this.loadTransactionHistory();
   }

   /**
    * Requests the wallet summary. Without a connection nothing is sent, and only the snackbar is
    * shown.
    */
   public final void loadWalletDetails() {
      if (NetworkUtil.isConnected(this)) {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            g_2.j("pDialog");
         }

         r params = e.c.a.a.a.k(progress);
         z client = ApiClient.client;
         params.c("app_key", "YOUR_APP_KEY");
         params.c("user_id", userId);

         ApiClient.apiService.walletDetails(params).y(new k.f_2<r>() {
            @Override
            public void b(d<r> call, a0<r> response) {
               try {
                  // Only the first branch parses the body. Every other outcome is reported by
                  // toast.
                  if (e.c.a.a.a.m(call, "call", response, "response")) {
                     Object body = response.b;
                     g_2.c(body);
                     r result = (r) body;
                     String json = result.toString();
                     JSONObject jobjt = new JSONObject(json);
                     getSwipeRefresh().setRefreshing(false);
                     // Only the exact string "true" counts as success. A missing "status" key
                     // throws from getString.
                     if (jobjt.getString("status").equals("true")) {
                        getPdialog().dismiss();
                        String walletamt = jobjt.getString("wallet_amt");
                        String minwithdraw = jobjt.getString("min_withdrawal");
                        String withdrawaltime = jobjt.getString("withdraw_open_time");
                        String withdrawalclose = jobjt.getString("withdraw_close_time");
                     } else {
                        getPdialog().dismiss();
                        RelativeLayout relay = mainRelay;
                        if (relay == null) {
                           g_2.j("mainrelay");
                        }

                        String msg = jobjt.getString("msg");
                        // On a false status the server's "msg" text is shown as a short snackbar.
                        Snackbar.j(relay, msg, -1).k();
                     }
                  } else {
                     getPdialog().dismiss();
                     // A code of 500 gets its own message. Any other value shares the generic
                     // text.
                     if (response.a.e_3 == 500) {
                        Toast.makeText(Wallethistory.this, "Internal server error", Toast.LENGTH_SHORT).show();
                     } else {
                        Toast.makeText(Wallethistory.this, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                     }
                  }
               } catch (Throwable throwable) {
                  // Exceptions from parsing, such as a missing key, leave the callback unchanged
                  // instead of being shown to the user.
                  throw rethrow(throwable);
               }
            }

            @Override
            public void a(d<r> call, Throwable t) {
               g_2.e(call, "call");
               g_2.e(t, "t");
               getPdialog().dismiss();
               // On transport failure the exception's own message becomes the toast text.
               Toast.makeText(Wallethistory.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Rethrows any exception unchanged, checked ones included.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         });
      } else {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            g_2.j("pDialog");
         }

         progress.dismiss();
         RelativeLayout relay = this.mainRelay;
         if (relay == null) {
            g_2.j("mainrelay");
         }

         Snackbar.j(relay, "No Internet Connection", -1).k();
      }

   }

   /**
    * Requests the transaction history and replaces the whole list on success. With no connection
    * only the snackbar is shown.
    */
   public final void loadTransactionHistory() {
      if (NetworkUtil.isConnected(this)) {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            g_2.j("pDialog");
         }

         ProgressDialog shownDialog = progress;

         r params = e.c.a.a.a.k(shownDialog);
         z client = ApiClient.client;
         params.c("app_key", "YOUR_APP_KEY");
         params.c("user_id", userId);

         ApiClient.apiService.transactionHistory(params).y(new k.f_2<r>() {
            @Override
            public void b(d<r> call, a0<r> response) {
               try {
                  if (e.c.a.a.a.m(call, "call", response, "response")) {
                     getSwipeRefresh().setRefreshing(false);
                     Object body = response.b;
                     g_2.c(body);
                     r result = (r) body;
                     String json = result.toString();
                     JSONObject jobjt = new JSONObject(json);
                     // The dialog is closed before the status check, so both branches leave it
                     // closed.
                     getPdialog().dismiss();
                     if (jobjt.getString("status").equals("true")) {
                        JSONArray jarry = jobjt.getJSONArray("transaction_history");
                        int i = 0;

                        // The list is cleared before parsing. If an entry lacks a key, getString
                        // throws midway and the list keeps only the entries read so far.
                        transactions.clear();
                        for (int length = jarry.length(); i < length; ++i) {
                           JSONObject jobj = jarry.getJSONObject(i);
                           // Arguments go in this order: id, amount, type, transaction note,
                           // transfer note, amount status, insert date, request number. Every key
                           // is required.
                           transactions.add(new Transaction(jobj.getString("transaction_id"), jobj.getString("amount"), jobj.getString("transaction_type"), jobj.getString("transaction_note"), jobj.getString("transfer_note"), jobj.getString("amount_status"), jobj.getString("insert_date"), jobj.getString("tx_request_number"))
                           );
                        }

                        // Each success attaches a new adapter rather than notifying the old one.
                        TransactionAdapter adapter = new TransactionAdapter(Wallethistory.this, transactions);

                        RecyclerView list = transactionList;
                        if (list == null) {
                           g_2.j("rvtransaction");
                        }

                        list.setAdapter(adapter);
                     } else {
                        // On a false status the list on screen is left as it was, and the server's
                        // "msg" is shown.
                        RelativeLayout relay = mainRelay;
                        if (relay == null) {
                           g_2.j("mainrelay");
                        }

                        String msg = jobjt.getString("msg");
                        Snackbar.j((View) relay, msg, -1).k();
                     }
                  } else {
                     getPdialog().dismiss();
                     if (response.a.e_3 == 500) {
                        Toast.makeText(Wallethistory.this, "Internal server error", Toast.LENGTH_SHORT).show();
                     } else {
                        Toast.makeText(Wallethistory.this, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                     }
                  }
               } catch (Throwable throwable) {
                  throw rethrow(throwable);
               }

            }

            @Override
            public void a(d<r> call, Throwable t) {
               g_2.e(call, "call");
               g_2.e(t, "t");
               getPdialog().dismiss();
               Toast.makeText(Wallethistory.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Rethrows any exception unchanged, checked ones included.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         });
      } else {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            g_2.j("pDialog");
         }

         progress.dismiss();
         RelativeLayout relay = this.mainRelay;
         if (relay == null) {
            g_2.j("mainrelay");
         }

         Snackbar.j((View) relay, "No Internet Connection", -1).k();
      }

   }

   /**
    * Callbacks use these getters to reach the views created in onCreate.
    */
   public final SwipeRefreshLayout getSwipeRefresh() {
      SwipeRefreshLayout refreshLayout = this.swipeRefresh;
      if (refreshLayout == null) {
         g_2.j("mSwipeRefreshLayout");
      }
      return refreshLayout;
   }

   public final ProgressDialog getPdialog() {
      ProgressDialog progress = this.pdialog;
      if (progress == null) {
         g_2.j("pDialog");
      }
      return progress;
   }
}
