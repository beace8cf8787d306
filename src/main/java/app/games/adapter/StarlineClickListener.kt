/*
 * Handles a tap on a starline row's play area by reading that row's StarlineResult from the
 * adapter. colorFlag 1 opens the starlinegames screen with the row's title and id, and any other
 * value vibrates the device for 500 ms. No status is checked, so every tap takes one of these two
 * paths.
 */
package app.games.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import com.e.MoneyMatka.R
import com.e.MoneyMatka.starlinegames

class StarlineClickListener(val adapter: StarlineAdapter, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {

        if (adapter.results[position].colorFlag.toInt() == 1){
            val intent = Intent(adapter.context, starlinegames::class.java)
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
        }
    }
}
