/*
 * Lists the signed-in user's wallet transactions with pull-to-refresh. onCreate binds the views,
 * reads user_id from the "MyPrf" preferences and prepares a shared progress dialog. It then starts
 * two independent asynchronous requests, loadWalletDetails and loadTransactionHistory, and the
 * refresh listener starts the same pair again. Both requests share pdialog, swipeRefresh and
 * mainRelay, and each of their paths dismisses the dialog and stops the spinner on its own, so the
 * first to finish clears both while the other may still be pending. Only the history response
 * touches the list, by refilling transactions and setting a new adapter.
 */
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
import e.c.a.a.RequestHelpers;
import app.games.adapter.TransactionAdapter;
import e.app.main.model.Transaction;
import com.google.gson.JsonObject;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Wallethistory extends AppCompatActivity {
   /**
    * Created and stored in onCreate before either request starts; both requests pass it to
    * RequestHelpers.startRequest and dismiss it in every response, failure and offline path.
    */
   public ProgressDialog pdialog;
   public RelativeLayout mainRelay;
   public RecyclerView transactionList;
   public SwipeRefreshLayout swipeRefresh;
   public ImageView backButton;
   /**
    * Overwritten in onCreate with the stored user_id, which is null when that preference is
    * missing, and sent unchanged as the user_id of both requests.
    */
   public String userId = "";
   public String transactionNumber = "";
   public String transactionAmount = "";
   /**
    * One list instance for the screen's whole life: each successful history response clears and
    * refills it, and each new adapter is built over this same list.
    */
   public final ArrayList<Transaction> transactions = new ArrayList<>();

   @Override
   public void onBackPressed() {
      getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_wallethistory);

      View refreshView = this.findViewById(R.id.swipeToRefresh);
      Intrinsics.checkNotNullExpressionValue(refreshView, "findViewById(R.id.swipeToRefresh)");
      this.swipeRefresh = (SwipeRefreshLayout) refreshView;
      SwipeRefreshLayout refreshLayout = this.swipeRefresh;

      refreshLayout.setColorSchemeResources(R.color.apppink);
      refreshLayout = this.swipeRefresh;
      // These checks throw UninitializedPropertyAccessException only when the field is null; right
      // after assignment from a non-null view they pass.
      if (refreshLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
      }

      // The spinner starts off; the first load below does not turn it on, only the refresh
      // listener does.
      refreshLayout.setRefreshing(false);

      View backView = this.findViewById(R.id.imgback);
      Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgback)");
      this.backButton = (ImageView) backView;

      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            getOnBackPressedDispatcher().onBackPressed();
         }
      });
      View listView = this.findViewById(R.id.rvtransaction);
      Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.rvtransaction)");
      this.transactionList = (RecyclerView) listView;
      RecyclerView recyclerView = this.transactionList;

      recyclerView.setHasFixedSize(true);
      recyclerView = this.transactionList;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rvtransaction");
      }

      // Vertical and not reversed, so the first entry of the transaction_history array is drawn at
      // the top.
      recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      View relayView = this.findViewById(R.id.mainrelaywallt);
      Intrinsics.checkNotNullExpressionValue(relayView, "findViewById(R.id.mainrelaywallt)");
      this.mainRelay = (RelativeLayout) relayView;
      // Same preference file that WithdrawBetween reads user_id and withdrawstatus from.
      SharedPreferences pref = this.getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(pref, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");

      Context context = this;
      Intrinsics.checkNotNullParameter(context, "mContext");

      ProgressDialog dialog = new ProgressDialog(context);
      // Calling setContentView after show() keeps ProgressDialog's own setup, which runs when it
      // is first shown, from replacing the custom layout; any exception during this setup is
      // swallowed and the dialog object is still kept.
      try {
         dialog.show();
         dialog.setCancelable(false);

         Window window = dialog.getWindow();
         Intrinsics.checkNotNull(window);

         window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

         dialog.setContentView(R.layout.layout_progress);
      } catch (Exception e) {
      }

      // Kept for the requests but dismissed right away, so no dialog from onCreate itself stays on
      // screen.
      pdialog = dialog;
      dialog.dismiss();
      this.userId = pref.getString("user_id", null);
      Log.e("transactionid1", "          " + this.transactionAmount + "       " + this.transactionNumber);
      ProgressDialog progress = this.pdialog;
      if (progress == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pDialog");
      }

      progress.dismiss();

      refreshLayout = this.swipeRefresh;
      if (refreshLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
      }

      // The spinner is turned on before both requests start. Each response, failure and the
      // offline path turn it off again.
      refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            Wallethistory.this.getSwipeRefresh().setRefreshing(true);
            Wallethistory.this.loadWalletDetails();
            Wallethistory.this.loadTransactionHistory();
         }
      });
      // The initial load runs the same two requests as a refresh, without turning the spinner on.
      this.loadWalletDetails();
      this.loadTransactionHistory();
   }

   /**
    * Posts app_key and user_id to the wallet-details endpoint when connected. The body is read
    * only after RequestHelpers.isSuccessful accepts the response; it is then checked for a status
    * string of "true", and otherwise its msg is shown in a snackbar. Offline, it only clears the
    * dialog and spinner and shows a snackbar, with no request made.
    */
   public final void loadWalletDetails() {
      if (ApiClient.Connectivity.isConnected(this)) {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
         }

         // The request body object comes from RequestHelpers.startRequest, which receives the
         // shared dialog; the two keys are added to what it returns.
         JsonObject params = RequestHelpers.startRequest(progress);
         params.addProperty("app_key", "YOUR_APP_KEY");
         params.addProperty("user_id", userId);

         ApiClient.apiService.walletDetails(params).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
               try {
                  if (RequestHelpers.isSuccessful(call, "call", response, "response")) {
                     Object body = response.body();
                     Intrinsics.checkNotNull(body);
                     JsonObject result = (JsonObject) body;
                     // The Gson tree is serialized and reparsed with org.json so getString can be
                     // used; getString throws JSONException when a key is missing, and the catch
                     // below rethrows it out of onResponse.
                     String json = result.toString();
                     JSONObject jobjt = new JSONObject(json);
                     getSwipeRefresh().setRefreshing(false);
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
                           Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                        }

                        String msg = jobjt.getString("msg");
                        Snackbar.make(relay, msg, Snackbar.LENGTH_SHORT).show();
                     }
                  } else {
                     getPdialog().dismiss();
                     getSwipeRefresh().setRefreshing(false);
                     // Only status 500 gets its own message; any other failing code, such as 404
                     // or 503, gets the generic one.
                     if (response.code() == 500) {
                        Toast.makeText(Wallethistory.this, "Internal server error", Toast.LENGTH_SHORT).show();
                     } else {
                        Toast.makeText(Wallethistory.this, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                     }
                  }
               } catch (Throwable throwable) {
                  // rethrow never returns, but its RuntimeException return type lets the call be
                  // written as a throw statement, so the compiler treats this branch as ending the
                  // method.
                  throw rethrow(throwable);
               }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               getPdialog().dismiss();
               getSwipeRefresh().setRefreshing(false);
               Toast.makeText(Wallethistory.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Rethrows any exception unchanged, checked ones included.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               // The cast to the type parameter is erased, so nothing is checked at run time and
               // the compiler does not require the checked exception to be declared by the caller.
               throw (T) thrown;
            }
         });
      } else {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
         }

         progress.dismiss();
         this.getSwipeRefresh().setRefreshing(false);
         RelativeLayout relay = this.mainRelay;
         if (relay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
         }

         Snackbar.make(relay, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      }

   }

   /**
    * Same flow as loadWalletDetails against the transaction-history endpoint, except that on an
    * accepted response it stops the spinner and dismisses the dialog before reading status, and on
    * "true" rebuilds the list.
    */
   public final void loadTransactionHistory() {
      if (ApiClient.Connectivity.isConnected(this)) {
         ProgressDialog progress = this.pdialog;
         if (progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
         }

         JsonObject params = RequestHelpers.startRequest(progress);
         params.addProperty("app_key", "YOUR_APP_KEY");
         params.addProperty("user_id", userId);

         ApiClient.apiService.transactionHistory(params).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
               try {
                  if (RequestHelpers.isSuccessful(call, "call", response, "response")) {
                     getSwipeRefresh().setRefreshing(false);
                     Object body = response.body();
                     Intrinsics.checkNotNull(body);
                     JsonObject result = (JsonObject) body;
                     String json = result.toString();
                     JSONObject jobjt = new JSONObject(json);
                     getPdialog().dismiss();
                     if (jobjt.getString("status").equals("true")) {
                        // getJSONArray throws when transaction_history is missing or not an array;
                        // an empty array leaves the list empty.
                        JSONArray jarry = jobjt.getJSONArray("transaction_history");
                        int i = 0;

                        // Clearing first keeps a refresh from appending a second copy of every
                        // entry.
                        transactions.clear();
                        for (int length = jarry.length(); i < length; ++i) {
                           JSONObject jobj = jarry.getJSONObject(i);
                           // Each entry needs all eight keys; a missing one throws mid-loop after
                           // clear(), so the list keeps only the entries read so far and no new
                           // adapter is set.
                           transactions.add(new Transaction(jobj.getString("transaction_id"), jobj.getString("amount"), jobj.getString("transaction_type"), jobj.getString("transaction_note"), jobj.getString("transfer_note"), jobj.getString("amount_status"), jobj.getString("insert_date"), jobj.getString("tx_request_number"))
                           );
                        }

                        // A fresh adapter is set on every successful response, always over the
                        // same transactions list.
                        TransactionAdapter adapter = new TransactionAdapter(Wallethistory.this, transactions);

                        RecyclerView list = transactionList;
                        if (list == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("rvtransaction");
                        }

                        list.setAdapter(adapter);
                     } else {
                        RelativeLayout relay = mainRelay;
                        if (relay == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                        }

                        String msg = jobjt.getString("msg");
                        Snackbar.make(relay, msg, Snackbar.LENGTH_SHORT).show();
                     }
                  } else {
                     getPdialog().dismiss();
                     getSwipeRefresh().setRefreshing(false);
                     if (response.code() == 500) {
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
            public void onFailure(Call<JsonObject> call, Throwable t) {
               Intrinsics.checkNotNullParameter(call, "call");
               Intrinsics.checkNotNullParameter(t, "t");
               getPdialog().dismiss();
               getSwipeRefresh().setRefreshing(false);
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
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
         }

         progress.dismiss();
         this.getSwipeRefresh().setRefreshing(false);
         RelativeLayout relay = this.mainRelay;
         if (relay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
         }

         Snackbar.make(relay, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
      }

   }

   /**
    * Used from the request callbacks; throws UninitializedPropertyAccessException if onCreate has
    * not yet assigned the field.
    */
   public final SwipeRefreshLayout getSwipeRefresh() {
      SwipeRefreshLayout refreshLayout = this.swipeRefresh;
      if (refreshLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
      }
      return refreshLayout;
   }

   /**
    * Same guard for the shared dialog, which every response, failure and offline path reads
    * through here.
    */
   public final ProgressDialog getPdialog() {
      ProgressDialog progress = this.pdialog;
      if (progress == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pDialog");
      }
      return progress;
   }
}
