/*
 * Helpers used around requests. startRequest shows the given dialog and hands back an empty body
 * for the caller to fill before enqueueing. isSuccessful throws on a null call or response, naming
 * it by the string given, before it reports the HTTP outcome.
 */
package e.c.a.a;

import android.app.ProgressDialog;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Request helpers shared by the screens.
 */
public final class RequestHelpers {
   private RequestHelpers() {
   }

   // Shows the progress dialog and starts a new request body.
   public static JsonObject startRequest(ProgressDialog dialog) {
      dialog.show();
      return new JsonObject();
   }

   // Checks both arguments by the names given and tells whether the response succeeded.
   public static boolean isSuccessful(Call<?> call, String callName, Response<?> response, String responseName) {
      Intrinsics.checkNotNullParameter(call, callName);
      Intrinsics.checkNotNullParameter(response, responseName);
      return response.isSuccessful();
   }
}
