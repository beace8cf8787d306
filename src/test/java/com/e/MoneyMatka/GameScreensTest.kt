/*
 * Robolectric tests for the screens and adapters. home signs a user in, adds two games copied from
 * the first server game, and launches MainActivity. Helpers fetch a laid-out row, join its result
 * slots and read the Vibrator's state. The tests cover the home and starline rows, the chart date
 * picker, the chart web page, the history date dialogs, PFCodeView, the removable list adapters,
 * manifest entries for every screen, and ActionClickListener's codes checked against the home
 * views' own click handlers.
 */
package com.e.MoneyMatka

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.adapter.EntryListAdapter
import app.ui.list.adapter.ItemListAdapter
import app.ui.list.adapter.RemovableListAdapter
import com.e.MoneyMatka.StandIn.answered
import com.e.MoneyMatka.StandIn.launch
import com.e.MoneyMatka.StandIn.signIn
import com.e.MoneyMatka.StandIn.started
import com.e.MoneyMatka.StandIn.text
import com.e.MoneyMatka.views.PFCodeView
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * row() needs its holder laid out, so the fixed screen size set here decides which rows the tests
 * can reach.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class GameScreensTest {
    /**
     * These are the result slots in display order. shown joins the first count slots' texts, so
     * ten slots give a home row such as 123-68-459 and five give a starline row such as 145-0.
     */
    private val slots = listOf(R.id.tvstar, R.id.tvstar1, R.id.tvstar2, R.id.tvstar3, R.id.tvstar4, R.id.tvstar5, R.id.tvstar6, R.id.tvstar7, R.id.tvstar8, R.id.tvstar9)

    /**
     * The !! fails the test when the row at that position is not laid out.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun shown(row: View, count: Int) = slots.take(count).joinToString("") { text(row, it) }

    /**
     * This checks the shadow of the system Vibrator, so a vibrate call from a closed row reads as
     * true.
     */
    private fun vibrating(context: Context) = shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating

    /** A tap on the closed row only vibrates; a tap on the open one starts [screen] with its title and id. */
    private fun tapsOpenOnlyTheOpenGame(activity: Activity, list: RecyclerView, closed: Int, open: Int, screen: Class<*>, title: String, id: String) {
        row(list, closed).findViewById<View>(R.id.playrelay).performClick()
        assertNull(started(activity))
        assertTrue(vibrating(activity))
        row(list, open).findViewById<View>(R.id.playrelay).performClick()
        // nextStartedActivity also removes the intent it returns, so each check sees only the
        // start that followed its own tap.
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, game.component!!.className)
        assertEquals(title, game.getStringExtra("title"))
        assertEquals(id, game.getStringExtra("id"))
    }

    /**
     * The two copies are added to the server's own games array, not to a copy of it, so the home
     * list grows from two rows to four.
     */
    private fun home(userId: String): MainActivity {
        signIn(userId)
        val games = StandIn.server.data.getAsJsonArray("games")
        // deepCopy keeps the first game untouched while each copy's results are overwritten.
        for ((open, close) in listOf("456-5" to "", "" to "2-390")) {
            val game = games[0].deepCopy().asJsonObject
            game.addProperty("open_result", open)
            game.addProperty("close_result", close)
            games.add(game)
        }
        return launch(MainActivity::class.java)
    }

    @Test
    fun gameRowsShowResultSlotsStripAndOpenTheGame() {
        val activity = home("1")
        val list = activity.findViewById<RecyclerView>(R.id.rcvhome)
        // Rows 0 and 1 come from the server data. Row 2 has an open result and an empty close,
        // shown as 456-5*-XXX. Row 3 has the reverse and is shown as XXX-X2-390.
        assertEquals(listOf("123-68-459", "XXX-XX-XXX", "456-5*-XXX", "XXX-X2-390"), (0..3).map { shown(row(list, it), 10) })
        // The colorgreen strip's background resource tells an open game (row 0, green) from a
        // closed one (row 1, red).
        assertEquals(R.drawable.greencolorbackground, shadowOf(row(list, 0).findViewById<View>(R.id.colorgreen).background).createdFromResId)
        assertEquals(R.drawable.redcolorbackground, shadowOf(row(list, 1).findViewById<View>(R.id.colorgreen).background).createdFromResId)
        // Row 1 is the closed game and row 0 the open one; the expected title and id are the first
        // server game's.
        tapsOpenOnlyTheOpenGame(activity, list, 1, 0, Games::class.java, "SUNRISE DAY", "1")
    }

    @Test
    fun readOnlyRowsDoNothingWhenTapped() {
        // User 2's home data gives a first row whose strip is hidden, whose tap starts nothing and
        // which does not vibrate.
        val activity = home("2")
        val row = row(activity.findViewById(R.id.rcvhome), 0)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.colorgreen).visibility)
        row.findViewById<View>(R.id.playrelay).performClick()
        assertNull(started(activity))
        assertFalse(vibrating(activity))
    }

    @Test
    fun calendarPicksADateAndOpensTheChart() {
        val activity = home("1")
        row(activity.findViewById(R.id.rcvhome), 0).findViewById<View>(R.id.tvcalender).performClick()
        answered()
        val picker = activity.supportFragmentManager.findFragmentByTag("TAG") as MaterialDatePicker<*>
        // dateSelector is private, so reflection selects the day the same way a tap on the
        // calendar would.
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        // The picker reports the day as its UTC midnight; a device west of UTC must still send that day.
        val midnight = LocalDate.of(2026, 12, 20).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        selector.javaClass.getMethod("select", Long::class.javaPrimitiveType).invoke(selector, midnight)
        val zone = TimeZone.getDefault()
        // The zone is changed only around the confirm click and restored in finally, so a failing
        // click cannot leave it set for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        } finally {
            TimeZone.setDefault(zone)
        }
        val chart = shadowOf(activity).nextStartedActivity
        assertEquals(GameChart::class.java.name, chart.component!!.className)
        // The chart gets the picked day in month/day/year form, not the day before it, and the
        // game id as an int extra.
        assertEquals("12/20/2026", chart.getStringExtra("date"))
        assertEquals(1, chart.getIntExtra("id", 0))
    }

    @Test
    fun starlineListsGamesAndOpensOnlyTheOpenOne() {
        signIn("1")
        val activity = launch(starline::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rvstarline)
        // Row 0 shows its results and row 1 shows asterisks.
        assertEquals(listOf("145-0", "***-*"), (0..1).map { shown(row(list, it), 5) })
        // Here row 0 is the closed game and row 1 the open one, so the roles are the reverse of
        // the home list's.
        tapsOpenOnlyTheOpenGame(activity, list, 0, 1, starlinegames::class.java, "11:00 AM", "12")
    }

    @Test
    fun webPageLoadsTheChartAndKeepsLinksInside() {
        // The chart address travels in the charturl extra.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), webviewwithdrawfunds::class.java).putExtra("charturl", "https://example.com/chart/1")
        val activity = Robolectric.buildActivity(webviewwithdrawfunds::class.java, intent).setup().get()
        val web = shadowOf(activity.webView)
        assertEquals("https://example.com/chart/1", web.lastLoadedUrl)
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.com/chart/2")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client handled the link itself by loading it into the same WebView, as
        // lastLoadedUrl then shows.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webView, link))
        assertEquals("https://example.com/chart/2", web.lastLoadedUrl)
        activity.findViewById<View>(R.id.imgback).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun historyDateDialogsWriteTheChosenDate() {
        // Each screen is built fresh, so the dialog found below is the one its own field opened.
        for (screen in listOf(starlinebidhistory::class.java, starlinewinhistory::class.java, WinningHistory::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            for (field in listOf(R.id.edtdob, R.id.edtdob1)) {
                // Fields missing from a screen's layout are skipped.
                val view = activity.findViewById<TextView>(field) ?: continue
                view.performClick()
                val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                assertTrue(dialog.isShowing)
                // DatePicker months are zero-based, so month 0 is written as 1. The field text is
                // year-month-day with no zero padding.
                dialog.findViewById<android.widget.DatePicker>(R.id.datepicker).updateDate(2026, 0, 7)
                dialog.findViewById<View>(R.id.btnok).performClick()
                assertEquals("2026-1-7", view.text.toString())
                // The OK button also closes the dialog.
                assertFalse(dialog.isShowing)
            }
        }
    }

    @Test
    fun codeViewBuildsClearsAndRebuildsItsBoxes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val codeView = PFCodeView(activity, null)
        // PFCodeView builds four CheckBox children by default.
        assertEquals(4, codeView.childCount)
        codeView.setListener(SecurityPinListener())
        (codeView.getChildAt(2) as CheckBox).isChecked = true
        codeView.clear()
        assertTrue(codeView.boxes.none { it.isChecked })
        // setCodeLength replaces the boxes, giving six children.
        codeView.setCodeLength(6)
        assertEquals(6, codeView.childCount)
        codeView.setListener(object : PFCodeView.PinListener {})
        // With any PinListener other than SecurityPinListener, clear throws ClassCastException.
        assertEquals(ClassCastException::class.java, runCatching { codeView.clear() }.exceptionOrNull()?.javaClass)
    }

    @Test
    fun tappedRowsAreReportedRemovedAndRefreshed() {
        val removed = ArrayList<String>()
        // removed collects key=payload from both adapters' listeners, in the order the removals
        // are heard.
        val entries = EntryListAdapter(mutableListOf(RemovableListAdapter.Row("a", 1), RemovableListAdapter.Row("b", 2), RemovableListAdapter.Row("c", 3)))
        entries.removeListener = EntryListAdapter.OnEntryRemovedListener { payload, key -> removed.add("$key=$payload") }
        val items = ItemListAdapter(mutableListOf(RemovableListAdapter.Row("x", 7), RemovableListAdapter.Row("y", 8)))
        items.removeListener = ItemListAdapter.OnItemRemovedListener { payload, key -> removed.add("$key=$payload") }
        for (adapter in listOf<RecyclerView.Adapter<*>>(entries, items)) {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            activity.setContentView(list)
            answered()
            val before = adapter.itemCount
            // Tapping row 1 removes the middle row: b from a, b, c and y from x, y.
            row(list, 1).performClick()
            answered()
            // childCount checks that the RecyclerView itself was refreshed, not only the backing
            // list.
            assertEquals(before - 1, list.childCount)
        }
        assertEquals(listOf("b=2", "y=8"), removed)
        // entries.items is the same list passed in, so the removal shows there.
        assertEquals(listOf("a", "c"), entries.items.map { it.key })
    }

    @Test
    fun everyScreenIsRegisteredAndOpens() {
        // The first twelve are the main screens. The rest, from login on, are the plain screens
        // started below.
        val screens = listOf(MainActivity::class, Wallet::class, Wallethistory::class, WithdrawBetween::class, Withdrawfund::class, AddFunds::class, bankdetails::class,
            webviewwithdrawfunds::class, starline::class, starlinebidhistory::class, starlinewinhistory::class, WinningHistory::class, login::class, Profile::class,
            contactus::class, Gamerates::class, changepasswordinapp::class, howtoplay::class, Bidhistory::class, maintenancescreen::class, Games::class,
            GameChart::class, starlinegames::class, transferpoints::class, Paytm::class, Phonepe::class, gpay::class)
        val app = RuntimeEnvironment.getApplication()
        for (screen in screens) {
            // getActivityInfo throws when a class is not declared in the manifest, so this loop
            // checks that each screen is registered.
            app.packageManager.getActivityInfo(ComponentName(app, screen.java), 0)
        }
        for (screen in screens.drop(12)) {
            // Only the screens from login on are started here, and each must stay open after
            // setup.
            assertFalse(Robolectric.buildActivity(screen.java).setup().get().isFinishing)
        }
    }

    @Test
    fun actionCodesDoWhatTheHomeListenersDo() {
        val activity = home("1")
        // A view's index in this list is its action code, so tvratespp is code 0 and tvshare is
        // code 15.
        val views = listOf(R.id.tvratespp, R.id.lvcontactus, R.id.tvrates, R.id.tvchangepssword, R.id.tvplay, R.id.tvHistory, R.id.lvwhatsapp, R.id.lvcallme,
            R.id.drawer, R.id.walletll, R.id.winhistoryll, R.id.tvbalance, R.id.addimg, R.id.btnstarline, R.id.tvmyprofile, R.id.tvshare)
        for ((code, id) in views.withIndex()) {
            val view = activity.findViewById<View>(id)
            view.performClick()
            // This records what the view's own handler started, or null. Reading it clears it
            // before the listener with the same code runs.
            val expected = shadowOf(activity).nextStartedActivity?.toUri(0)
            ActionClickListener(code, activity).onClick(view)
            // toUri(0) compares the whole intent, component and extras included, so both starts
            // must match exactly.
            assertEquals("code $code", expected, shadowOf(activity).nextStartedActivity?.toUri(0))
        }
        // Code 16 lies past the listed views. Run on the decor view, it throws
        // NullPointerException.
        assertEquals(NullPointerException::class.java, runCatching { ActionClickListener(16, activity).onClick(activity.window.decorView) }.exceptionOrNull()?.javaClass)
    }
}
