/*
 * Starline screen. onCreate sets up the rvstarline list and, only when connected, posts app_key
 * and user_id to starline_games. The reply handler turns each result entry into a StarlineResult,
 * appends it to results, and then attaches a new StarlineAdapter over that list. A status other
 * than "true" shows the server's msg in a toast instead. A failed call shows the throwable's
 * message.
 */
package com.e.MoneyMatka

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.results.StarlineResult
import app.games.adapter.StarlineAdapter
import com.google.gson.JsonObject
import e.app.data.api.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the starline games from the server, one StarlineAdapter row each.
 */
class starline : AppCompatActivity() {
    val results = ArrayList<StarlineResult>()
    lateinit var starlineList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starline)
        starlineList = findViewById<RecyclerView>(R.id.rvstarline)
        starlineList.setLayoutManager(LinearLayoutManager(this))
        if (!ApiClient.Connectivity.isConnected(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
            return
        }
        val params = JsonObject()
        params.addProperty("app_key", "YOUR_APP_KEY")
        params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null))
        ApiClient.apiService.starlineGames(params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A missing body, as on an HTTP error, becomes an empty object. Its status then
                // reads as empty, so the toast shows the default message.
                val json = JSONObject(response.body()?.toString() ?: "{}")
                if (json.optString("status") != "true") {
                    Toast.makeText(this@starline, json.optString("msg", "Server has encountered a problem"), Toast.LENGTH_SHORT).show()
                    return
                }
                val games = json.getJSONArray("result")
                for (i in 0 until games.length()) {
                    val game = games.getJSONObject(i)
                    // Arguments follow StarlineResult's order: open_result fills starsFirst,
                    // close_result fills starsSecond, msg_status fills colorFlag and msg fills
                    // playText. A missing key or a non-integer msg_status throws from the JSON
                    // getter.
                    results.add(StarlineResult(game.getString("game_name"), game.getString("open_result"), game.getString("close_result"), game.getInt("msg_status"), game.getString("msg"), game.getString("game_id")))
                }
                starlineList.setAdapter(StarlineAdapter(this@starline, results))
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(this@starline, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
