/*
 * Tests MainActivity against the seeded server. Each test picks its branch through the user id it
 * signs in with: its seed record makes the server answer normally, with betting status 0, as
 * blocked, or as an unknown user. The test then launches, waits for every request and reads the
 * views, the latest toast or the intents started. started pops the next intent from the activity's
 * shadow, so successive calls read successive intents and one gives null once the queue is empty.
 */
package com.e.MoneyMatka

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.games.adapter.GameHomeAdapter
import com.e.MoneyMatka.StandIn.answered
import com.e.MoneyMatka.StandIn.launch
import com.e.MoneyMatka.StandIn.signIn
import com.e.MoneyMatka.StandIn.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Signs in before launching, because the activity reads the session and sends its requests
     * while being set up; launch then waits until their callbacks have run.
     */
    private fun home(userId: String): MainActivity {
        signIn(userId)
        return launch(MainActivity::class.java)
    }

    /**
     * Throws ClassCastException if the list's adapter is of another type.
     */
    private fun rows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.rcvhome).adapter as GameHomeAdapter

    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun homeShowsSessionBalanceAndOneRowPerGame() {
        val activity = home("1")
        assertEquals("Welcome Ravi", text(activity.window.decorView, R.id.tvuserkaname))
        // signIn stores this mobileno for every user, so it does not depend on the seed.
        assertEquals("9876500001", text(activity.window.decorView, R.id.tvuserkanumber))
        assertEquals("250 Pts.", text(activity.window.decorView, R.id.tvbalance))
        assertEquals("919800000000", text(activity.window.decorView, R.id.calltext))
        // The titles are the seed's games array, which the server returns as result for every
        // home_data request.
        assertEquals(listOf("SUNRISE DAY", "MOON NIGHT"), rows(activity).results.map { it.title })
        assertEquals(2, activity.imageList.size)
    }

    @Test
    fun bettingStatusZeroHidesTheBettingViews() {
        val activity = home("2")
        for (id in listOf(R.id.tvbalance, R.id.addimg, R.id.btnstarline, R.id.walletll, R.id.tvHistory, R.id.tvrates)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
        // The adapter is handed the same betting status string the activity acted on.
        assertEquals("0", rows(activity).status)
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreen() {
        signIn("1")
        // settings() is the live object in the server's data, and answer copies it anew for each
        // request, so this key reaches the home_data reply. It is set after signIn because signIn
        // reseeds settings and would drop it.
        StandIn.settings().addProperty("maintainence_msg_status", "1")
        val activity = launch(MainActivity::class.java)
        assertEquals(maintenancescreen::class.java.name, started(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blockedAccountSignsOutToLogin() {
        val activity = home("3")
        val intent = started(activity)
        assertEquals(login::class.java.name, intent.component!!.className)
        // Comparing the whole flags value also proves that no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        // Only user_id is checked here; the logout test checks that every key is removed.
        assertNull(activity.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).getString("user_id", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun falseStatusToastsTheGenericText() {
        // User 99 is absent from the seed, so home_data answers status false with the msg Invalid
        // user, yet the toast shows the app's own text, not that msg.
        val activity = home("99")
        assertEquals("Server has encountered a problem and needs to close. We are sorry for the inconvenience.", ShadowToast.getTextOfLatestToast())
        // A false status leaves the activity open, unlike the blocked case.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun serverErrorToastsInternalServerError() {
        signIn("1")
        // Without its settings the stand-in answers every user request with HTTP 500.
        StandIn.server.data.remove("settings")
        val activity = launch(MainActivity::class.java)
        // With settings gone, account() meets null and throws, handle turns that into the 500, and
        // the app shows its fixed text rather than the reply's msg.
        assertEquals("Internal server error", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun offlineShowsNoInternetConnection() {
        signIn("1")
        // The network is cut after signIn, so the seed is in place, and before launch, so the
        // activity starts without an active network.
        StandIn.offline()
        launch(MainActivity::class.java)
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refreshAndResumeDoNotRepeatRows() {
        signIn("1")
        // The controller is kept, unlike in launch, so that pause and resume can be driven later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        answered()
        val activity = controller.get()
        StandIn.refresh(activity.findViewById(R.id.swipeToRefresh))
        // The pull sends the home requests again; a row count that stays at 2 shows the reloaded
        // games replace the list instead of being appended.
        assertEquals(2, rows(activity).itemCount)
        // pause then resume runs the resume path again, and answered waits for whatever it
        // requests before the rows are counted.
        controller.pause().resume()
        answered()
        assertEquals(2, rows(activity).itemCount)
    }

    @Test
    fun drawerShareAndRateSendTheirIntents() {
        val activity = home("1")
        // Each click queues one intent and started takes it off, so every assertion reads the
        // intent of the click just before it.
        activity.findViewById<View>(R.id.walletll).performClick()
        assertEquals(Wallet::class.java.name, started(activity).component!!.className)
        activity.findViewById<View>(R.id.tvshare).performClick()
        val share = started(activity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Play and win: download the app.", share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<View>(R.id.tvratespp).performClick()
        assertEquals("https://example.com/app", started(activity).dataString)
    }

    @Test
    fun logoutYesClearsTheSessionAndNoOnlyCloses() {
        val activity = home("1")
        activity.findViewById<View>(R.id.tvlogout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.no).performClick()
        // No only dismisses the dialog: the session is kept and the activity stays.
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.tvlogout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // Yes empties every key of MyPrf, not only user_id, before opening login.
        assertTrue(activity.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).all.isEmpty())
        assertEquals(login::class.java.name, started(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }
}
