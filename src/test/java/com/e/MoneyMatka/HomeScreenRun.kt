/*
 * Prints and pictures the home screen a signed-in user sees. The session is written before the
 * launcher activity starts, because the activity reads it while being set up. The views are read
 * only after StandIn.answered, since the header texts and the list rows are filled by the
 * callbacks of the server requests.
 */
package com.e.MoneyMatka

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone does, with Robolectric as its host: the stand-in server, the session
 * the sign-in leaves, the launcher activity of the manifest. Prints the home screen and writes it
 * to target/home-screen.png. Run by the README's command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class HomeScreenRun {
    @Test
    fun run() {
        StandIn.signIn("1")
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity for
        // this package, and the !! then throws.
        val intent = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("com.e.MoneyMatka")!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume and makes its window visible,
        // so the decor view is laid out at the size the qualifiers give; a zero width would make
        // createBitmap throw.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        StandIn.answered()
        val screen = activity.window.decorView
        println(StandIn.text(screen, R.id.tvuserkaname) + "  " + StandIn.text(screen, R.id.tvuserkanumber) + "  balance " + StandIn.text(screen, R.id.tvbalance))
        val list = activity.findViewById<RecyclerView>(R.id.rcvhome)
        val slots = listOf(R.id.tvstar, R.id.tvstar1, R.id.tvstar2, R.id.tvstar3, R.id.tvstar4, R.id.tvstar5, R.id.tvstar6, R.id.tvstar7, R.id.tvstar8, R.id.tvstar9)
        // childCount counts only the rows the RecyclerView has bound and laid out within the
        // screen height, not every item of the adapter.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println(listOf(R.id.tvtitle, R.id.tvopentime, R.id.tvclosetime).joinToString("  ") { StandIn.text(row, it) } +
                "  " + slots.joinToString(" ") { row.findViewById<TextView>(it).text } + "  " + StandIn.text(row, R.id.play))
        }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws when the target
        // folder does not exist.
        File("target/home-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("home screen written to target/home-screen.png")
    }
}
