/*
 * Handles a tap on a game row's play area, reading that row's GameResult, the shared status string
 * and the context from the adapter that built it. When status is not "0" and colorFlag is 1, it
 * opens the Games screen with the row's title and id. Any other colorFlag buzzes the device for
 * 500 ms and shakes the holder's play area.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import com.e.MoneyMatka.Games
import com.e.MoneyMatka.R

class GameClickListener(val adapter: GameHomeAdapter, val position: Int, val holder:GameHomeAdapter.GameViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        // When the adapter was built with status "0", the tap does nothing at all.
        if (adapter.status != "0"){

            // position is fixed when the row is bound, and each bind makes a new listener, so this
            // always indexes the row currently shown.
            if (adapter.results[position].colorFlag.toInt() == 1){
                val intent = Intent(adapter.context, Games::class.java)
                intent.putExtra("title", adapter.results[position].title)
                intent.putExtra("id", adapter.results[position].id)
                adapter.context.startActivity(intent)
            }else{
                val vibrator = adapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
                //deprecated in API 26
                else {
                    vibrator.vibrate(500);
                }
                val myAnim = AnimationUtils.loadAnimation(adapter.context, R.anim.shake)
                holder.playRelay.startAnimation(myAnim)
            }
        }
    }
}
