/*
 * Holds one server for the whole test run and publishes its address as the system property
 * moneymatka.base_url. It also holds the steps every test repeats: signIn reseeds the server and
 * writes the session, launch builds an activity and waits, and answered blocks until the app's
 * HTTP calls and their callbacks are done. The property is set only when server is first touched,
 * which signIn does, so a test must sign in before any activity is built.
 */
package com.e.MoneyMatka

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import e.app.data.api.ApiClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/** The stand-in server the tests run the app against, with the session the sign-in leaves. */
object StandIn {
    /**
     * Port 0 lets the system pick a free port. Because the server is lazy, it starts on first use
     * and its state lasts for the whole run, across tests.
     */
    val server: StandInServer by lazy {
        StandInServer(0).also { System.setProperty("moneymatka.base_url", it.baseUrl()) }
    }

    /** Seeds the server afresh and stores the session of [userId] in MyPrf. */
    fun signIn(userId: String) {
        val seed = JsonParser.parseString(File(StandInServer.SEED).readText()).asJsonObject
        // add replaces each top-level key with a freshly parsed value, so whatever earlier tests
        // changed or removed under a seeded key is undone; the server object itself is kept.
        seed.entrySet().forEach { server.data.add(it.key, it.value) }
        // An id the seed lacks gives an empty user, so user_name is stored as null.
        val user = seed.getAsJsonObject("users").getAsJsonObject(userId) ?: JsonObject()
        // commit writes synchronously, so the session is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
            .putString("user_id", userId).putString("user_name", user.get("user_name")?.asString)
            .putString("mobileno", "9876500001").putString("countdown", "0").commit()
    }

    fun settings(): JsonObject = server.data.getAsJsonObject("settings")

    /** Runs the main looper until every request has been answered and its callback has run. */
    fun answered() {
        // HTTP calls run on the client's own threads. Each pass therefore idles the main looper
        // and then checks whether any call is still running. Once none is, one more idle runs the
        // callbacks posted as the last calls ended. 1000 passes with 10 ms sleeps give about ten
        // seconds before it fails.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) {
            looper.idle()
            if (ApiClient.client.dispatcher().runningCallsCount() == 0) {
                looper.idle()
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("requests still running")
    }

    /** Pulls [layout] down as a swipe does: its refresh listener runs, then the requests it sends. */
    fun refresh(layout: SwipeRefreshLayout) {
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, so no touch gesture or spinner animation is involved.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        answered()
    }

    fun <T : Activity> launch(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        answered()
        return activity
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /**
     * Throws if no snackbar is shown, since findViewById then gives null.
     */
    fun snackbar(activity: Activity): String = text(activity.window.decorView, com.google.android.material.R.id.snackbar_text)

    /** The class name of the activity [activity] started last. */
    fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Clearing the active network makes the connectivity manager report none for the application.
     */
    fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
}
