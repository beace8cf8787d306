/*
 * Maps an integer action code to one navigation step from the home screen. Each code starts an app
 * screen, opens a link or the dialer through an implicit intent, opens the start drawer, or shares
 * text. The listener keeps only the code and target given at construction. Each branch casts
 * target to MainActivity and reads appLink, mobileNumber, shareMessage or drawerLayout at click
 * time, so it uses whatever the activity holds when the tap happens, not when the listener was
 * built.
 */
package com.e.MoneyMatka

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

/**
 * Every branch casts target to MainActivity, so passing any other object raises ClassCastException
 * on the first click, not at construction.
 */
class ActionClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 15 are handled, and any other code throws NullPointerException. Codes 9 and
        // 11 both start Wallet.
        when (action) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // appLink is written by MainActivity.fetchHomeData only when the reply's status is
                // "true", so the link opened is the last one such a reply carried.
                intent.data = Uri.parse(((target as MainActivity).appLink))
                (target as MainActivity).startActivity(intent)
            }
            1 -> {
                // Codes 1 to 5 and 14 call overridePendingTransition with the fade pair right
                // after startActivity. The other codes keep the platform's default transition.
                val intent = Intent(target as MainActivity,contactus::class.java)
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            2 -> {
                val intent = Intent(target as MainActivity,Gamerates::class.java)
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            3 -> {
                val intent = Intent(target as MainActivity,changepasswordinapp::class.java)
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            4 -> {
                val intent = Intent(target as MainActivity,howtoplay::class.java)
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            5 -> {
                val intent = Intent(target as MainActivity,Bidhistory::class.java)
                // This is the same "back" extra that MainActivity's own bid-history entry passes,
                // so both routes open Bidhistory with the same input.
                intent.putExtra("back","1")
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            6 -> {
                // mobileNumber starts as the stored "mobileno" preference and is replaced by
                // "mobile_no" from each parsed home-data reply.
                val url = "https://api.whatsapp.com/send?phone=${(target as MainActivity).mobileNumber}"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                (target as MainActivity).startActivity(intent)
            }
            7 -> {
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${(target as MainActivity).mobileNumber}"))
                (target as MainActivity).startActivity(intent)
            }
            8 -> {
                // The drawer is read from the activity at click time, so onCreate must have bound
                // drawerLayout before any tap.
                val drawerLayout = (target as MainActivity).drawerLayout
                // Throws, as the menu button does, when openDrawer finds no start drawer.
                drawerLayout.openDrawer(Gravity.START)
            }
            9 -> {
                val intent = Intent(target as MainActivity,Wallet::class.java)
                (target as MainActivity).startActivity(intent)
            }
            10 -> {
                val intent = Intent(target as MainActivity,WinningHistory::class.java)
                (target as MainActivity).startActivity(intent)
            }
            11 -> {
                val intent = Intent(target as MainActivity,Wallet::class.java)
                (target as MainActivity).startActivity(intent)
            }
            12 -> {
                val intent = Intent(target as MainActivity,AddFunds::class.java)
                (target as MainActivity).startActivity(intent)
            }
            13 -> {
                val intent = Intent(target as MainActivity,starline::class.java)
                (target as MainActivity).startActivity(intent)
            }
            14 -> {
                val intent = Intent(target as MainActivity,Profile::class.java)
                (target as MainActivity).startActivity(intent)
                (target as MainActivity).overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            }
            15 -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // shareMessage holds the "share_msg" field of the last parsed home-data reply.
                sendIntent.putExtra(Intent.EXTRA_TEXT, (target as MainActivity).shareMessage)
                sendIntent.type = "text/plain"
                (target as MainActivity).startActivity(sendIntent)
            }
            else -> throw NullPointerException()
        }
    }
}
