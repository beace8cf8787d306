/*
 * Shows Transaction records in a RecyclerView, one row inflated from transactionrow per record at
 * its position. The holder looks up the row's four text views once, when it is created. Binding
 * then copies amount, transactionType, transactionNote and insertDate into those views; the other
 * Transaction fields are never shown.
 */
package app.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e.MoneyMatka.R
import e.app.main.model.Transaction
import java.util.ArrayList

/**
 * One row per wallet transaction: amount, type, note and date.
 */
class TransactionAdapter(val context: Context, val transactions: ArrayList<Transaction>) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.transactionrow, parent, false)
        return TransactionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The size is read on each call, so records added to transactions appear only once
        // RecyclerView is told the data changed.
        return transactions.size
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.amount.text = transactions[position].amount
        holder.type.text = transactions[position].transactionType
        holder.note.text = transactions[position].transactionNote
        holder.date.text = transactions[position].insertDate
    }

    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount = itemView.findViewById<TextView>(R.id.tvamount)
        val type = itemView.findViewById<TextView>(R.id.tvtype)
        val note = itemView.findViewById<TextView>(R.id.tvnote)
        val date = itemView.findViewById<TextView>(R.id.tvdate)
    }
}
