/*
 * Home screen of the app. onCreate binds views from the main layout and the navigation header,
 * wires their taps to other screens, links or the share sheet, reads the stored user id, name and
 * number, and requests slider images. onResume reads the stored countdown flag and calls
 * fetchHomeData. On a parsed reply, fetchHomeData fills the wallet, contact and status fields,
 * saves several of them to the "MyPrf" preferences, shows or hides the betting controls, and
 * rebuilds the game list. Fields such as appLink, shareMessage and mobileNumber are shared state
 * that click handlers and ActionClickListener read later.
 */
package com.e.MoneyMatka

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import app.core.home.SliderImagesCallback
import app.callbacks.results.GameResult
import app.games.adapter.GameHomeAdapter
import e.app.data.api.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Callback

import ss.com.bannerslider.Slider

class MainActivity : AppCompatActivity() {
    /**
     * Shows resultList through a new GameHomeAdapter set on each reply whose status is "true".
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Written from "app_link" only when the reply status is "true". The rate-app tap and
     * ActionClickListener code 0 read it.
     */
    var appLink: String = ""
    /**
     * The text sent by the share tap. It is replaced by "share_msg" on every parsed reply,
     * whatever its status.
     */
    var shareMessage: String = ""
    /**
     * Copied from "withdraw_status" and saved under the "withdrawstatus" preference key.
     */
    var withdrawStatus: String = ""

    lateinit var drawerLayout: DrawerLayout
    lateinit var menuButton: ImageView
    lateinit var callButton: ImageView
    lateinit var whatsAppButton: ImageView
    lateinit var addFundsButton: ImageView
    lateinit var logoutText: TextView
    lateinit var changePasswordText: TextView
    lateinit var playText: TextView
    lateinit var ratesText: TextView
    lateinit var ratesPpText: TextView
    lateinit var shareText: TextView
    lateinit var mobileText: TextView
    lateinit var myProfileText: TextView
    lateinit var contactUsLayout: LinearLayout
    lateinit var bidHistoryText: TextView
    lateinit var ratesIcon: ImageView
    lateinit var historyIcon: ImageView
    lateinit var playIcon: ImageView
    lateinit var starlineButton: RelativeLayout
    lateinit var walletLayout: LinearLayout
    lateinit var nameText: TextView
    lateinit var winHistoryLayout: LinearLayout
    lateinit var balanceText: TextView
    lateinit var welcomeText: TextView
    lateinit var userNumberText: TextView
    lateinit var callText: TextView
    lateinit var whatsAppText: TextView
    lateinit var navHeader: View
    /**
     * Created and then cleared in onCreate before the slider request is queued.
     */
    lateinit var imageList: ArrayList<String>
    lateinit var bannerSlider: Slider
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * A single dialog shared by onCreate and every fetchHomeData call. Each reply branch and the
     * offline branch dismiss it.
     */
    lateinit var progressDialog: ProgressDialog

    lateinit var mainLayout: RelativeLayout

    /**
     * Sent as "player_id" in the home-data request and logged in onCreate.
     */
    var playerId: String = ""
    var walletAmount: String = ""
    /**
     * Nullable because the preference reads in onCreate use a null default, which they return when
     * the key is absent.
     */
    var userName: String? = ""
    var userId: String? = ""
    /**
     * From "betting_status". "0" hides eleven wallet, history, rates and play views, and any other
     * value shows them. The value is also passed to GameHomeAdapter.
     */
    var bettingStatus: String = ""
    /**
     * From "maintainence_msg_status". "1" starts maintenancescreen and finishes this activity.
     */
    var maintenanceStatus: String = ""
    var maintenanceMessage: String = ""
    /**
     * From "account_block_status". "0" removes the stored "user_id" and "mobile" and starts login.
     */
    var accountBlockStatus: String = ""
    var transferPointStatus: String = ""
    /**
     * Set from the "mobileno" preference in onCreate, then overwritten by "mobile_no" on each
     * parsed reply. The call and WhatsApp taps use it.
     */
    var mobileNumber: String? = ""
    /**
     * Reloaded from the "countdown" preference on every onResume. fetchHomeData sets it and the
     * preference to "1" when it contains a "0".
     */
    var countdown: String? = "0"
    /**
     * fetchHomeData appends one GameResult per element of "result". Pull-to-refresh and onResume
     * clear the list so rows are not repeated.
     */
    val resultList = ArrayList<GameResult>()

    /**
     * The home data is not fetched here. onResume runs after onCreate and issues the first
     * fetchHomeData call.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        balanceText = findViewById<TextView>(R.id.tvbalance)
        starlineButton = findViewById<RelativeLayout>(R.id.btnstarline)
        callText = findViewById<TextView>(R.id.calltext)
        whatsAppText = findViewById<TextView>(R.id.wtsptext)
        imageList = ArrayList()
        addFundsButton = findViewById<ImageView>(R.id.addimg)
        mainLayout = findViewById<RelativeLayout>(R.id.mainrelayapp)
        recyclerView = findViewById<RecyclerView>(R.id.rcvhome)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        whatsAppButton = findViewById<ImageView>(R.id.lvwhatsapp)
        callButton = findViewById<ImageView>(R.id.lvcallme)
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Index 0 is the navigation view's first header. All drawer items below are looked up
        // inside that header, not in the activity layout.
        navHeader = navigationView.getHeaderView(0)
        walletLayout = navHeader.findViewById<LinearLayout>(R.id.walletll)
        nameText = navHeader.findViewById<TextView>(R.id.tvname)
        mobileText = navHeader.findViewById<TextView>(R.id.tvmobile)
        logoutText = navHeader.findViewById<TextView>(R.id.tvlogout)
        changePasswordText = navHeader.findViewById<TextView>(R.id.tvchangepssword)
        playText = navHeader.findViewById<TextView>(R.id.tvplay)
        ratesText = navHeader.findViewById<TextView>(R.id.tvrates)
        ratesPpText = navHeader.findViewById<TextView>(R.id.tvratespp)
        shareText = navHeader.findViewById<TextView>(R.id.tvshare)
        mobileText = navHeader.findViewById<TextView>(R.id.tvmobile)
        myProfileText = navHeader.findViewById<TextView>(R.id.tvmyprofile)
        bidHistoryText = navHeader.findViewById<TextView>(R.id.tvHistory)
        contactUsLayout = navHeader.findViewById<LinearLayout>(R.id.lvcontactus)
        ratesIcon = navHeader.findViewById<ImageView>(R.id.imgRates)
        historyIcon = navHeader.findViewById<ImageView>(R.id.imgHistory)
        playIcon = navHeader.findViewById<ImageView>(R.id.imgPlay)
        winHistoryLayout = navHeader.findViewById<LinearLayout>(R.id.winhistoryll)


        menuButton = findViewById<ImageView>(R.id.drawer)
        welcomeText = findViewById<TextView>(R.id.tvuserkaname)
        userNumberText = findViewById<TextView>(R.id.tvuserkanumber)

        starlineButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce))

        menuButton.setOnClickListener {
            // Throws instead of ignoring the tap when openDrawer finds no start drawer, so a layout
            // without a start drawer fails on the first tap.
            drawerLayout.openDrawer(Gravity.START)
        }
        // The wallet row in the drawer and the balance text both start Wallet, the same as
        // ActionClickListener codes 9 and 11.
        walletLayout.setOnClickListener {

            val intent = Intent(this@MainActivity, Wallet::class.java)
            startActivity(intent)
        }

        winHistoryLayout.setOnClickListener {

            val intent = Intent(this@MainActivity, WinningHistory::class.java)
            startActivity(intent)
        }
        balanceText.setOnClickListener {

            val intent = Intent(this@MainActivity, Wallet::class.java)
            startActivity(intent)
        }
        addFundsButton.setOnClickListener {

            val intent = Intent(this@MainActivity, AddFunds::class.java)
            startActivity(intent)
        }
        // Each tap builds a new bottom sheet, whose only actions are the "yes" and "no" views of
        // dialoglogout.
        logoutText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                val dialog = BottomSheetDialog(this@MainActivity)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.dialoglogout, null, false)
                // With a transparent window behind it, only the roundalert drawable on the
                // inflated view is seen as the sheet's background.
                dialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)

                view.setBackground(getResources().getDrawable(R.drawable.roundalert))
                dialog.setContentView(view)
                // Looked up on the dialog after setContentView. The !! calls below throw if the
                // layout lacks either id.
                var tvlogout = dialog.findViewById<TextView>(R.id.yes)
                var tvno = dialog.findViewById<TextView>(R.id.no)
                dialog.show()

                tvlogout!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog.dismiss()

                        // The same "MyPrf" file that onCreate and fetchHomeData read the user
                        // fields from.
                        val getshare = getSharedPreferences(
                            "MyPrf",
                            Context.MODE_PRIVATE
                        );
                        val editor = getshare.edit()
                        editor.remove("user_id")
                        editor.remove("security")
                        editor.remove("mobile")

                        // clear drops every key in the file, not only the three removed above, and
                        // apply then writes the change without blocking.
                        editor.clear()
                        editor.apply()

                        val intent = Intent(this@MainActivity, login::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                        // Finishing removes the home screen, so pressing back from login does not
                        // return to it.
                        finish()
                    }
                })
                tvno!!.setOnClickListener(DialogDismissListener(dialog))
            }
        })
        starlineButton.setOnClickListener {
            val intent = Intent(this@MainActivity, starline::class.java)
            startActivity(intent)
        }
        myProfileText.setOnClickListener {
            val intent = Intent(this@MainActivity, Profile::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }
        shareText.setOnClickListener {

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }
        // Opens appLink in a viewer, the same step as ActionClickListener code 0.
        ratesPpText.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(appLink)
            startActivity(intent)
        }
        contactUsLayout.setOnClickListener {
            val intent = Intent(this@MainActivity, contactus::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }



        ratesText.setOnClickListener {
            val intent = Intent(this@MainActivity, Gamerates::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }

        changePasswordText.setOnClickListener {
            val intent = Intent(this@MainActivity, changepasswordinapp::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }

        playText.setOnClickListener {
            val intent = Intent(this@MainActivity, howtoplay::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }

        bidHistoryText.setOnClickListener {
            val intent = Intent(this@MainActivity, Bidhistory::class.java)
            intent.putExtra("back", "1")
            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.black)
        swipeRefreshLayout.setRefreshing(false)
        progressDialog = ProgressDialog(this)
        try {
            // The custom layout is set after show, once the dialog exists. Any exception during
            // this setup is ignored.
            progressDialog.show()
            progressDialog.setCancelable(false)
            progressDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setContentView(R.layout.layout_progress)
        } catch (ex: Exception) {
        }

        // Dismissed right away. Later show calls reuse this same configured dialog.
        progressDialog.dismiss()
        whatsAppButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = "https://api.whatsapp.com/send?phone=$mobileNumber"
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        // Refresh re-runs fetchHomeData, then clears resultList and stops the spinner at once
        // rather than when the reply arrives. The clear still comes before the new rows, because
        // enqueue returns at once and Retrofit delivers onResponse later on the main thread.
        swipeRefreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            fetchHomeData()
            resultList.clear()

            swipeRefreshLayout!!.setRefreshing(false)
        })

        recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        // Setting Layout Manager.
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        val prefs = getSharedPreferences(
            "MyPrf",
            Context.MODE_PRIVATE
        )
        // getString with a null default returns null for an absent key, and setText shows null as
        // empty text.
        userId = prefs.getString("user_id", null)
        mobileNumber = prefs.getString("mobileno", null)
        userName = prefs.getString("user_name", null)
        nameText.setText(userName)
        welcomeText.setText("Welcome ${userName}")
        userNumberText.setText(mobileNumber)
        mobileText.setText(mobileNumber)
        Log.e("player_id", "player_id" + playerId)


        callButton.setOnClickListener {

            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobileNumber"))
            startActivity(intent)
        }


        if (accountBlockStatus.equals("0")) {
            val getshare = getSharedPreferences(
                "MyPrf",
                Context.MODE_PRIVATE
            );
            val editor = getshare.edit()
            editor.remove("user_id")
            editor.remove("mobile")

            // commit writes synchronously, so the keys are gone before login starts.
            editor.commit()

            val intent100 = Intent(this@MainActivity, login::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP only clears activities above an existing login instance.
            // Unlike the block path in fetchHomeData, this path does not call finish.
            intent100.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent100)
        }
        // The progress dialog is left showing here, and SliderImagesCallback receives this
        // activity.
        imageList.clear()
        if (ApiClient.Connectivity.isConnected(this)) {
            progressDialog.show()
            val internalObject = JsonObject()
            internalObject.addProperty("app_key", "YOUR_APP_KEY")

            // The slider request carries only the app key, so it does not depend on the stored
            // user id.
            ApiClient.apiService.getSliderImages(internalObject).enqueue(SliderImagesCallback(this))
        } else {


            progressDialog.dismiss()

            // The snackbar is anchored to mainLayout, the root bound in onCreate.
            val snackbar = Snackbar
                .make(mainLayout, "No Internet Connection", Snackbar.LENGTH_SHORT)
            snackbar.show()
        }

    }


    /**
     * Posts the app key, user id and player id to the home-data endpoint and applies the reply to
     * fields, preferences and views. Each call appends fresh rows to resultList, and the callers
     * (onResume and pull-to-refresh) clear the list after queuing it.
     */
    fun fetchHomeData() {
        if (ApiClient.Connectivity.isConnected(this)) {
            progressDialog.show()
            val internalObject = JsonObject()
            internalObject.addProperty("app_key", "YOUR_APP_KEY")
            // Gson's addProperty stores a null userId as JSON null rather than omitting the key.
            internalObject.addProperty("user_id", userId)
            internalObject.addProperty("player_id", playerId)
            ApiClient.apiService.getHomeData(internalObject).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: retrofit2.Call<JsonObject>, response: Response<JsonObject>) {
                    // Retrofit gives a body only for a successful reply that converted. Error
                    // codes come back with a null body and take the final else branch.
                    if (response.body() != null) {
                        //Handle success response
                        progressDialog.dismiss()
                        starlineButton.setVisibility(View.VISIBLE)

                        // The Gson tree is turned back into text and parsed by org.json. Its
                        // getString throws JSONException for an absent key, so every key read
                        // below must be present in the reply.
                        val json = response.body()!!.toString()


                        val json1s = JSONObject(json)
                        Log.e("ttttt", json1s.toString())

                        // org.json's getString also turns numbers and booleans into text, so
                        // "wallet_amt": 250 gives "250".
                        withdrawStatus = json1s.getString("withdraw_status")
                        maintenanceStatus = json1s.getString("maintainence_msg_status")
                        maintenanceMessage = json1s.getString("app_maintainence_msg")
                        shareMessage = json1s.getString("share_msg")
                        walletAmount = json1s.getString("wallet_amt")

                        mobileNumber = json1s.getString("mobile_no")

                        bettingStatus = json1s.getString("betting_status")
                        transferPointStatus = json1s.getString("transfer_point_status")
                        accountBlockStatus = json1s.getString("account_block_status")
                        // A wallet_amt of "250" shows as "250 Pts." in the header.
                        balanceText.text = "$walletAmount Pts."
                        callText.text = mobileNumber
                        whatsAppText.text = mobileNumber

                        // finish does not end this callback, so the saves and checks below still
                        // run after login is started.
                        if (accountBlockStatus.equals("0")) {
                            val getshare = getSharedPreferences(
                                "MyPrf",
                                Context.MODE_PRIVATE
                            );
                            val editor = getshare.edit()
                            editor.remove("user_id")
                            editor.remove("mobile")

                            editor.commit()

                            val intent100 = Intent(this@MainActivity, login::class.java)
                            intent100.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent100)
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                            finish()
                        }
                        // Saved on every parsed reply before the status check, so these keys
                        // update even when status is not "true".
                        val getshare = getSharedPreferences(
                            "MyPrf",
                            Context.MODE_PRIVATE
                        );
                        var editor = getshare.edit()
                        editor.putString("withdrawstatus", withdrawStatus)
                        editor.putString("wallet_amt", walletAmount)
                        editor.putString("whatappnumber", mobileNumber)
                        editor.putString("maintenancemsg", maintenanceMessage)
                        editor.putString("transfer_point_status", transferPointStatus)
                        editor.putString("share_msg", shareMessage)

                        editor.apply()
                        editor.commit()

                        // Checked after the save, so the stored maintenance message is already
                        // current when maintenancescreen starts. finish again leaves the rest of
                        // the method to run.
                        if (maintenanceStatus.equals("1")) {
                            val intent100 = Intent(this@MainActivity, maintenancescreen::class.java)
                            startActivity(intent100)

                            finish()
                        }
                        // Exactly "0" hides the eleven views listed below. Any other value, such
                        // as "1" or "", makes them visible.
                        if (bettingStatus.equals("0")) {
                            balanceText.setVisibility(View.GONE)
                            addFundsButton.setVisibility(View.GONE)
                            starlineButton.setVisibility(View.GONE)
                            walletLayout.setVisibility(View.GONE)
                            winHistoryLayout.setVisibility(View.GONE)
                            bidHistoryText.setVisibility(View.GONE)
                            historyIcon.setVisibility(View.GONE)
                            ratesText.setVisibility(View.GONE)
                            playText.setVisibility(View.GONE)
                            ratesIcon.setVisibility(View.GONE)
                            playIcon.setVisibility(View.GONE)
                        } else {
                            balanceText.setVisibility(View.VISIBLE)
                            addFundsButton.setVisibility(View.VISIBLE)
                            starlineButton.setVisibility(View.VISIBLE)
                            walletLayout.setVisibility(View.VISIBLE)
                            winHistoryLayout.setVisibility(View.VISIBLE)
                            bidHistoryText.setVisibility(View.VISIBLE)
                            historyIcon.setVisibility(View.VISIBLE)
                            ratesText.setVisibility(View.VISIBLE)
                            playText.setVisibility(View.VISIBLE)
                            ratesIcon.setVisibility(View.VISIBLE)
                            playIcon.setVisibility(View.VISIBLE)
                        }

                        swipeRefreshLayout!!.setRefreshing(false)
                        progressDialog.dismiss()

                        // getString turns a boolean into text, so both "status": true and
                        // "status": "true" take this branch.
                        if (json1s.getString("status").equals("true")) {
                            appLink = json1s.getString("app_link")
                            // Each of these keys must be present, or getString throws before the
                            // list is built.
                            val user_current_version = json1s.getString("user_current_version")
                            val user_minimum_version = json1s.getString("user_minimum_version")
                            val pop_status = json1s.getString("pop_status")
                            val message = json1s.getString("message")
                            val link = json1s.getString("link")
                            val link_btn_text = json1s.getString("link_btn_text")
                            val action_type = json1s.getString("action_type")
                            val action_btn_text = json1s.getString("action_btn_text")
                            val app_date = json1s.getString("app_date")


                            val getshare = getSharedPreferences(
                                "MyPrf",
                                Context.MODE_PRIVATE
                            );
                            var editor = getshare.edit()
                            // Saves the app link next to the maintenance message, which was
                            // already stored above.
                            editor.putString("app_link", appLink)
                            editor.putString("maintenancemsg", maintenanceMessage)

                            editor.apply()
                            editor.commit()

                            Log.e("mmaa", editor.toString())

                            // contains matches any value with a "0" in it, such as "0" or "10".
                            // Both the preference and the field become "1", so later replies skip
                            // this block.
                            if (countdown!!.contains("0")) {
                                val getshare = getSharedPreferences(
                                    "MyPrf",
                                    Context.MODE_PRIVATE
                                );
                                var editor = getshare.edit()
                                editor.putString("countdown", "1")
                                editor.apply()
                                editor.commit()

                                countdown = "1"
                            }


                            // Each element needs all twelve keys. msg_status is read with getInt,
                            // which accepts 1 or "1" because org.json converts numeric text.
                            val jsonArray = json1s.getJSONArray("result")
                            for (i in 0 until jsonArray.length()) {
                                var jobject = jsonArray.getJSONObject(i)

                                resultList.add(
                                    GameResult(
                                        jobject.getString("close_result"),
                                        jobject.getString("close_time"),
                                        jobject.getString("game_id"),
                                        jobject.getString("game_name"),
                                        jobject.getString("game_name_hindi"),
                                        jobject.getString("game_name_letter"),
                                        jobject.getString("msg"),
                                        jobject.getInt("msg_status"),
                                        jobject.getString("open_result"),
                                        jobject.getString("open_time"),
                                        jobject.getString("open_time_sort"),
                                        jobject.getString("web_chart_url")
                                    )


                                )


                            }

                            // A new adapter is built over the same resultList on every such reply,
                            // with the current bettingStatus.
                            val mAdapter = GameHomeAdapter(this@MainActivity, resultList, bettingStatus)
                            recyclerView.setAdapter(mAdapter)

                        } else {
                            // When status is not "true", the toast text depends on whether
                            // response.code() equals 500.
                            if (response.code() == 500) {
                                progressDialog.dismiss()
                                Toast.makeText(this@MainActivity, "Internal server error", Toast.LENGTH_SHORT).show()

                            } else {
                                progressDialog.dismiss()
                                Toast.makeText(this@MainActivity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()

                            }

                        }


                    } else {
                        // An error status such as 500 has no parsed body, so only its toast is shown.
                        progressDialog.dismiss()
                        // A code of 500 picks the first text. Any other error code, such as 404,
                        // picks the second.
                        Toast.makeText(this@MainActivity, if (response.code() == 500) "Internal server error" else "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show()
                    }

                }


                // Covers network and conversion errors, and the throwable's message is shown as it
                // is.
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {


                    progressDialog.dismiss()
                    //Handle the error
                    Toast.makeText(this@MainActivity, t.message, Toast.LENGTH_SHORT).show()
                }
            })

        } else {


            // Dismisses the dialog that onCreate may have left showing.
            progressDialog.dismiss()


            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * countdown is read before the fetch so the reply handler sees the stored flag. Clearing
     * resultList after queuing still comes before the reply, because onResponse is delivered later
     * on the main thread.
     */
    public override fun onResume() {
        val getshare = getSharedPreferences("MyPrf", Context.MODE_PRIVATE)
        countdown = getshare.getString("countdown", null)


        fetchHomeData()


        super.onResume()
        resultList.clear()

    }





}
