/*
 * Binds game rows from a list of GameResult: the title, the open and close times, ten star cells
 * and a play area coloured by colorFlag. Taps on the play area go to GameClickListener, which
 * reads this adapter's results, status and context back through its properties. The calendar icon
 * opens a date picker, and the chosen day is formatted and sent with the game id to the GameChart
 * screen. One status string covers the whole list and decides whether the coloured play area is
 * shown.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.results.GameResult
import com.e.MoneyMatka.GameChart
import com.e.MoneyMatka.R
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * status applies to every row, not to one row, and GameClickListener reads it again on each tap.
 */
class GameHomeAdapter(val context: Context, val results: ArrayList<GameResult>, val status:String) :
    RecyclerView.Adapter<GameHomeAdapter.GameViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        // The parent is passed so the row's layout sizes apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gameshome, parent, false)
        return GameViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {

        holder.title.text = results[position].title

        holder.openTime.text= "Open: "+results[position].openTime
        holder.closeTime.text= "Close: "+results[position].closeTime
        // Ten cells show two five-character strings, with star3 and star6 always "-". A non-empty
        // string needs at least five characters or substring throws. Only indexes 0, 1, 2 and 4 of
        // starsFirst and indexes 0, 2, 3 and 4 of starsSecond are shown, so "abcde" with "fghij"
        // reads a b c - e f - h i j.
        if (results[position].starsFirst == "" && results[position].starsSecond == ""){

            holder.star0.text = "X"
            holder.star1.text = "X"
            holder.star2.text = "X"
            holder.star3.text = "-"
            holder.star4.text = "X"
            holder.star5.text = "X"
            holder.star6.text = "-"
            holder.star7.text = "X"
            holder.star8.text = "X"
            holder.star9.text = "X"

        }else if (results[position].starsFirst != "" && results[position].starsSecond != ""){

            holder.star0.text = results[position].starsFirst.substring(0,1)
            holder.star1.text = results[position].starsFirst.substring(1,2)
            holder.star2.text = results[position].starsFirst.substring(2,3)
            holder.star3.text = "-"
            holder.star4.text = results[position].starsFirst.substring(4,5)
            holder.star5.text = results[position].starsSecond.substring(0,1)
            holder.star6.text = "-"
            holder.star7.text = results[position].starsSecond.substring(2,3)
            holder.star8.text = results[position].starsSecond.substring(3,4)
            holder.star9.text = results[position].starsSecond.substring(4,5)

        }else if (results[position].starsFirst != ""){

            holder.star0.text = results[position].starsFirst.substring(0,1)
            holder.star1.text = results[position].starsFirst.substring(1,2)
            holder.star2.text = results[position].starsFirst.substring(2,3)
            holder.star3.text = "-"
            holder.star4.text = results[position].starsFirst.substring(4,5)
            holder.star5.text = "*"
            holder.star6.text = "-"
            holder.star7.text = "X"
            holder.star8.text = "X"
            holder.star9.text = "X"

        }else{

            holder.star0.text = "X"
            holder.star1.text = "X"
            holder.star2.text = "X"
            holder.star3.text = "-"
            holder.star4.text = "X"
            holder.star5.text = results[position].starsSecond.substring(0,1)
            holder.star6.text = "-"
            holder.star7.text = results[position].starsSecond.substring(2,3)
            holder.star8.text = results[position].starsSecond.substring(3,4)
            holder.star9.text = results[position].starsSecond.substring(4,5)

        }

        // A new fade-in is attached on every bind and starts on the next draw rather than now, so
        // recycled rows fade in again.
        holder.starsLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fadein));

        if (status != "0"){
            holder.greenLayout.visibility = View.VISIBLE

        }else{
            // INVISIBLE keeps the layout's space in the row, so rows line up whatever the status
            // is.
            holder.greenLayout.visibility = View.INVISIBLE
            holder.playRelay.setOnClickListener {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                //deprecated in API 26
                else {
                    vibrator.vibrate(500);
                }
                val myAnim = AnimationUtils.loadAnimation(context, R.anim.shake)
                holder.playRelay.startAnimation(myAnim)
            }
            holder.playButton.visibility = View.INVISIBLE

        }

        // colorFlag picks only the background: 1 gives green and any other number gives red, while
        // the play text is the same either way. colorFlag must convert to an Int here.
        if (results[position].colorFlag.toInt() == 1){

            holder.playButton.text = results[position].playText
            holder.greenLayout.setBackgroundResource(R.drawable.greencolorbackground)
        }else{
            holder.playButton.text = results[position].playText
            holder.greenLayout.setBackgroundResource(R.drawable.redcolorbackground)
        }

        // The game id is converted to Int when tapped, so it must hold an integer, and GameChart
        // gets it as an Int extra.
        holder.calendarIcon.setOnClickListener{
            selectDate(results[position].id.toInt())
        }
        // Set on every bind, so a recycled holder drops the listener from its earlier row and gets
        // one for this position.
        holder.playRelay.setOnClickListener(GameClickListener(this, position, holder))

    }

    /**
     * Looks up each child view once, when the row is inflated, so binding only sets text,
     * visibility and listeners.
     */
    class GameViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val playRelay = itemView.findViewById<RelativeLayout>(R.id.playrelay)
        val greenLayout = itemView.findViewById<RelativeLayout>(R.id.colorgreen)
        val imgButton = itemView.findViewById<ImageView>(R.id.imgbtn)
        val calendarIcon = itemView.findViewById<ImageView>(R.id.tvcalender)
        val playButton = itemView.findViewById<TextView>(R.id.play)


        val starsLayout = itemView.findViewById<LinearLayout>(R.id.lvstar)
        val star0 = itemView.findViewById<TextView>(R.id.tvstar)
        val star1 = itemView.findViewById<TextView>(R.id.tvstar1)
        val star2 = itemView.findViewById<TextView>(R.id.tvstar2)
        val star3 = itemView.findViewById<TextView>(R.id.tvstar3)
        val star4 = itemView.findViewById<TextView>(R.id.tvstar4)
        val star5 = itemView.findViewById<TextView>(R.id.tvstar5)
        val star6 = itemView.findViewById<TextView>(R.id.tvstar6)
        val star7 = itemView.findViewById<TextView>(R.id.tvstar7)
        val star8 = itemView.findViewById<TextView>(R.id.tvstar8)
        val star9 = itemView.findViewById<TextView>(R.id.tvstar9)
        val title = itemView.findViewById<TextView>(R.id.tvtitle)
        val openTime = itemView.findViewById<TextView>(R.id.tvopentime)
        val closeTime = itemView.findViewById<TextView>(R.id.tvclosetime)

    }

    // Lets the user pick a date and opens the chart of this game for it
    private fun selectDate(gameId:Int){

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select a date")
            .build()
        // The adapter's context must be a FragmentActivity, because the dialog needs its fragment
        // manager, and any other context makes this cast throw.
        datePicker.show((context as FragmentActivity).supportFragmentManager, "TAG")
        // Runs only when the positive button is pressed, which is after show has returned.
        // Dismissing the picker opens nothing.
        datePicker.addOnPositiveButtonClickListener {

            Log.d("Date", "" + datePicker.headerText)
            // The result is a zero-padded month and day with a four-digit year, read in UTC as the
            // picker gives the day, so the chosen day is kept in every time zone.
            val date = convertLongToDate(it, "MM/dd/yyyy")
            Log.d("Date", "" + date)
            val intent = Intent(context, GameChart::class.java)
            intent.putExtra("date", date)
            intent.putExtra("id", gameId)
            context.startActivity(intent)
        }
    }

    /**
     * Formats epoch milliseconds in UTC with the given pattern and the device's default locale, so
     * 0 with "MM/dd/yyyy" gives "01/01/1970". A new formatter is made on each call, so its changed
     * zone is never shared.
     */
    private fun convertLongToDate(time: Long, format: String): String {
        val date = Date(time)
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }
}
