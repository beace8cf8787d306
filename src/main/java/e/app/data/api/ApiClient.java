/*
 * Holds one shared Retrofit service for every screen. ApiService maps each call to a POST of a
 * JsonObject body at a path under BASE_URL, and Gson converts each reply back to a JsonObject.
 * Screens build the body, enqueue the call and receive the reply in a callback.
 * Connectivity.isConnected is the check they make before sending. All three static fields are
 * created once, when the class loads.
 */
package e.app.data.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's one client of its server. The base URL is the system property "moneymatka.base_url",
 * by default the server on this machine.
 */
public final class ApiClient {
   /**
    * The property is read once at class load, so setting it later has no effect on apiService.
    */
   public static final String BASE_URL = System.getProperty("moneymatka.base_url", "http://127.0.0.1:8080/");

   public static final OkHttpClient client = new OkHttpClient();

   // Callbacks run on the main thread, as Retrofit hands them over on a phone.
   public static final ApiService apiService = new Retrofit.Builder()
           .baseUrl(BASE_URL)
           .client(client)
           .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
           .addConverterFactory(GsonConverterFactory.create())
           .build()
           .create(ApiService.class);

   private ApiClient() {
   }

   public interface ApiService {
      @POST("slider_images")
      Call<JsonObject> getSliderImages(@Body JsonObject body);

      @POST("home_data")
      Call<JsonObject> getHomeData(@Body JsonObject body);

      @POST("wallet_details")
      Call<JsonObject> walletDetails(@Body JsonObject body);

      @POST("transaction_history")
      Call<JsonObject> transactionHistory(@Body JsonObject body);

      @POST("withdraw_details")
      Call<JsonObject> withdrawDetails(@Body JsonObject body);

      @POST("starline_games")
      Call<JsonObject> starlineGames(@Body JsonObject body);

      /**
       * The bank_details path serves addFundsBankDetails, the fetch of the account to pay into.
       * Saving the user's own account uses add_bank_details instead.
       */
      @POST("bank_details")
      Call<JsonObject> addFundsBankDetails(@Body JsonObject body);

      @POST("add_funds")
      Call<JsonObject> addFunds(@Body JsonObject body);

      @POST("add_bank_details")
      Call<JsonObject> addBankDetails(@Body JsonObject body);
   }

   public static final class Connectivity {
      private Connectivity() {
      }

      public static boolean isConnected(Context context) {
         ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo info = manager.getActiveNetworkInfo();
         // With no active network, getActiveNetworkInfo gives null, which counts as not connected.
         return info != null && info.isConnected();
      }
   }
}
