/*
 * Handles the reply to a slider images request. On any reply or failure it first dismisses
 * MainActivity's progressDialog. For a successful reply whose status is the string "true", it
 * appends each sliderdata entry's slider_image string to MainActivity's imageList, in array order.
 * A failed call shows the throwable's message in a short toast instead.
 */
package app.core.home;

import android.widget.Toast;

import com.e.MoneyMatka.MainActivity;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds the home banner's image addresses from the "sliderdata" array to MainActivity's imageList.
 */
public final class SliderImagesCallback implements Callback<JsonObject> {
    public final MainActivity mainActivity;

    public SliderImagesCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The dialog is dismissed before parsing, so it closes even when the body has no status or
        // sliderdata key.
        mainActivity.progressDialog.dismiss();
        try {
            if (response.isSuccessful()) {
                JSONObject jsob = new JSONObject(response.body().toString());
                if (jsob.getString("status").equals("true")) {
                    JSONArray jsonArray = jsob.getJSONArray("sliderdata");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries are appended and the list is never cleared here, so a second
                        // reply adds its images after the first.
                        mainActivity.imageList.add(jsonArray.getJSONObject(i).getString("slider_image"));
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key surfaces as IllegalStateException, and the dialog is already gone by
            // then.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        mainActivity.progressDialog.dismiss();
        Toast.makeText(mainActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
