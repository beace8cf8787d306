/*
 * Binds starline rows from a list of StarlineResult: the title, five star cells, a play area
 * coloured green or red by colorFlag, and a StarlineClickListener that decides on each tap whether
 * to open the game. Unlike the home list it takes no status, so no row is hidden here.
 */
package app.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.results.StarlineResult
import com.e.MoneyMatka.R
import java.util.ArrayList

class StarlineAdapter(val context: Context, val results: ArrayList<StarlineResult>,):
    RecyclerView.Adapter<StarlineAdapter.StarlineViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarlineViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.starlinegameshome, parent, false)
        return StarlineViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: StarlineViewHolder, position: Int) {

        holder.title.text = results[position].title

        // Only starsFirst reaches the cells. When starsFirst is empty the row shows * * * - *
        // whatever starsSecond holds. When it is set, the two middle branches give the same
        // result, so starsSecond only picks between branches with equal output.
        if (results[position].starsFirst == "" && results[position].starsSecond == ""){

            holder.star0.text = "*"
            holder.star1.text = "*"
            holder.star2.text = "*"
            holder.star3.text = "-"
            holder.star4.text = "*"

        }else if (results[position].starsFirst != "" && results[position].starsSecond != ""){

            // starsFirst needs at least five characters or substring throws. Index 3 is never
            // shown and star3 is fixed to "-", so "abcde" reads a b c - e.
            holder.star0.text = results[position].starsFirst.substring(0,1)
            holder.star1.text = results[position].starsFirst.substring(1,2)
            holder.star2.text = results[position].starsFirst.substring(2,3)
            holder.star3.text = "-"
            holder.star4.text = results[position].starsFirst.substring(4,5)

        }else if (results[position].starsFirst != ""){

            holder.star0.text = results[position].starsFirst.substring(0,1)
            holder.star1.text = results[position].starsFirst.substring(1,2)
            holder.star2.text = results[position].starsFirst.substring(2,3)
            holder.star3.text = "-"
            holder.star4.text = results[position].starsFirst.substring(4,5)

        }else{

            holder.star0.text = "*"
            holder.star1.text = "*"
            holder.star2.text = "*"
            holder.star3.text = "-"
            holder.star4.text = "*"

        }


        // 1 gives the green background and any other number gives red, while the play text comes
        // from playText in both cases.
        if (results[position].colorFlag.toInt() == 1){

            holder.playButton.text = results[position].playText
            holder.greenLayout.setBackgroundResource(R.drawable.greencolorbackground)
        }else{
            holder.playButton.text = results[position].playText
            holder.greenLayout.setBackgroundResource(R.drawable.redcolorbackground)
        }
        // White text is set on every bind, so a reused row always comes back white.
        holder.playButton.setTextColor(context.resources.getColor(R.color.white))
        // A new listener on each bind carries this row's position into the tap.
        holder.playRelay.setOnClickListener(StarlineClickListener(this, position))


    }

    class StarlineViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        val playRelay = itemView.findViewById<RelativeLayout>(R.id.playrelay)
        val playButton = itemView.findViewById<TextView>(R.id.play)
        val star0 = itemView.findViewById<TextView>(R.id.tvstar)
        val star1 = itemView.findViewById<TextView>(R.id.tvstar1)
        val star2 = itemView.findViewById<TextView>(R.id.tvstar2)
        val star3 = itemView.findViewById<TextView>(R.id.tvstar3)
        val star4 = itemView.findViewById<TextView>(R.id.tvstar4)
        val greenLayout = itemView.findViewById<RelativeLayout>(R.id.colorgreen)
        val title = itemView.findViewById<TextView>(R.id.tvtitle)

    }

}
