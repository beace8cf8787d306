/*
 * Tests the wallet screens against the seeded server; each test signs in first, so the server is
 * reseeded and the session holds a user. Several tests carry state from one screen to the next
 * through the server. Funds added on AddFunds raise the balance Wallet shows and add a row to
 * Wallethistory. Bank details saved on bankdetails become the account number WithdrawBetween
 * shows. started pops the next started intent, and null means the click started nothing.
 */
package com.e.MoneyMatka

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.e.MoneyMatka.StandIn.answered
import com.e.MoneyMatka.StandIn.launch
import com.e.MoneyMatka.StandIn.signIn
import com.e.MoneyMatka.StandIn.snackbar
import com.e.MoneyMatka.StandIn.started
import com.e.MoneyMatka.StandIn.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {
    /**
     * performClick runs the view's click listener on the test thread; any request it sends still
     * needs answered.
     */
    private fun click(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun transactions(activity: Wallethistory) = activity.findViewById<RecyclerView>(R.id.rvtransaction)

    @Test
    fun walletShowsBalanceAndTimesAndTransferOpensTransferpoints() {
        signIn("1")
        val wallet = launch(Wallet::class.java)
        // 250 is user 1's wallet_amt, which wallet_details takes from the user in place of the
        // settings default.
        assertEquals("250", text(wallet.window.decorView, R.id.tvbalance))
        assertEquals("Withdraw Open = 10:00 AM", wallet.withdrawtimimgs.text.toString())
        assertEquals("Withdraw Close = 06:00 PM", wallet.withdrawtimimgs2.text.toString())
        click(wallet, R.id.transferbtn)
        assertEquals(transferpoints::class.java.name, started(wallet))
    }

    @Test
    fun transferStatusZeroRefusesTheTransfer() {
        signIn("2")
        val wallet = launch(Wallet::class.java)
        // User 2's seed record carries the transfer_point_status that refuses the transfer.
        click(wallet, R.id.transferbtn)
        assertEquals("You are not allowed to transfer points", ShadowToast.getTextOfLatestToast())
        assertNull(started(wallet))
    }

    @Test
    fun wallethistoryListsTransactionsRefreshesAndGoesBack() {
        signIn("1")
        val history = launch(Wallethistory::class.java)
        // Index 1 is the second row laid out, the second of user 1's seeded transactions.
        val row = transactions(history).getChildAt(1)
        assertEquals(listOf("250", "Debit", "Bid placed", "02 Dec 2026"), listOf(R.id.tvamount, R.id.tvtype, R.id.tvnote, R.id.tvdate).map { text(row, it) })
        StandIn.refresh(history.swipeRefresh)
        // The refresh reloads the same two transactions; a count of 2 shows the list is replaced,
        // not appended to.
        assertEquals(2, transactions(history).adapter!!.itemCount)
        assertEquals(false, history.swipeRefresh.isRefreshing)
        // Without its settings the stand-in answers every user request with HTTP 500.
        StandIn.server.data.remove("settings")
        StandIn.refresh(history.swipeRefresh)
        // The spinner also stops when the reply is a server error.
        assertEquals(false, history.swipeRefresh.isRefreshing)
        StandIn.offline()
        StandIn.refresh(history.swipeRefresh)
        // It stops as well when the device is offline.
        assertEquals(false, history.swipeRefresh.isRefreshing)
        click(history, R.id.imgback)
        assertTrue(history.isFinishing)
    }

    @Test
    fun withdrawBetweenShowsNumbersAndCardsOpenTheirScreens() {
        signIn("1")
        val withdraw = launch(WithdrawBetween::class.java)
        // withdraw_details wraps the user's payment_details in a one-element array; these four
        // numbers are its fields for user 1.
        assertEquals(listOf("1234567890", "9876500001", "9876500002", "9876500003"), listOf(withdraw.accountNumber, withdraw.paytmNumber, withdraw.gpayNumber, withdraw.phonePeNumber).map { it.text.toString() })
        val cards = mapOf(R.id.withrawcard to Withdrawfund::class.java, R.id.bankcard to bankdetails::class.java, R.id.paytmcard to Paytm::class.java,
            R.id.phonepecard to Phonepe::class.java, R.id.googlepaycard to gpay::class.java)
        // Each click queues one intent and started removes it, so each pass checks only its own
        // card's screen.
        for ((card, screen) in cards) {
            click(withdraw, card)
            assertEquals(screen.name, started(withdraw))
        }
        click(withdraw, R.id.imgback)
        assertTrue(withdraw.isFinishing)
    }

    @Test
    fun withdrawStatusZeroOnlyToastsTheTimeWindow() {
        signIn("1")
        // signIn does not write withdrawstatus, so it is added afterwards; a value of 0 makes the
        // withdraw card only toast.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit().putString("withdrawstatus", "0").commit()
        val withdraw = launch(WithdrawBetween::class.java)
        click(withdraw, R.id.withrawcard)
        assertEquals("You can withdraw only in given Time.", ShadowToast.getTextOfLatestToast())
        assertNull(started(withdraw))
    }

    @Test
    fun withdrawfundShowsTheBalance() {
        signIn("1")
        assertEquals("250", launch(Withdrawfund::class.java).tvbalance.text.toString())
    }

    @Test
    fun addedFundsShowInTheWalletAndItsHistory() {
        signIn("1")
        val addFunds = launch(AddFunds::class.java)
        // These come from the seed's bank_details, which the bank_details request returns whole.
        assertEquals(listOf("Game Payments", "50100012345678", "HDFC0001234", "gamepay@upi"),
            listOf(addFunds.accountHolderName, addFunds.accountNumber, addFunds.ifscCode, addFunds.upiPaymentId))
        addFunds.findViewById<EditText>(R.id.edtamount).setText("100")
        // The server parses 100, raises wallet_amt from 250 to 350 and appends a Credit
        // transaction numbered from the list size: with two seeded rows it gets id 3.
        click(addFunds, R.id.btnaddfunds)
        answered()
        // A fresh Wallet sends wallet_details again and so reads the new balance.
        assertEquals("350", launch(Wallet::class.java).tvbalance.text.toString())
        // Index 2 is the third row, the transaction add_funds appended after the two seeded ones.
        val row = transactions(launch(Wallethistory::class.java)).getChildAt(2)
        assertEquals(listOf("100", "Credit"), listOf(R.id.tvamount, R.id.tvtype).map { text(row, it) })
    }

    @Test
    fun emptyAmountShowsTheServersMsg() {
        signIn("1")
        val addFunds = launch(AddFunds::class.java)
        // An empty or missing amount reaches the server as an empty string, parseLong fails and
        // the amount counts as 0. The reply is then status false with this msg, shown as a
        // snackbar.
        click(addFunds, R.id.btnaddfunds)
        answered()
        assertEquals("Please enter a valid amount", snackbar(addFunds))
    }

    @Test
    fun serverErrorToastsInternalServerError() {
        signIn("1")
        // The amount parses, but the balance parse in addFunds throws NumberFormatException, which
        // handle answers with HTTP 500.
        StandIn.server.data.getAsJsonObject("users").getAsJsonObject("1").addProperty("wallet_amt", "not a number")
        val addFunds = launch(AddFunds::class.java)
        addFunds.findViewById<EditText>(R.id.edtamount).setText("100")
        click(addFunds, R.id.btnaddfunds)
        answered()
        assertEquals("Internal server error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedBankDetailsAreWhatWithdrawShowsNext() {
        signIn("2")
        val bank = launch(bankdetails::class.java)
        // An empty account number is refused before anything is stored.
        click(bank, R.id.btnsubmit)
        answered()
        assertEquals("Please enter the account number", snackbar(bank))
        bank.holderName.setText("Sita Devi")
        bank.accountNumber.setText("5550001111")
        bank.ifscCode.setText("ICIC0000002")
        // The server writes the three fields into user 2's payment_details in place, so the next
        // withdraw_details returns them.
        click(bank, R.id.btnsubmit)
        answered()
        assertEquals("Bank details saved", snackbar(bank))
        assertEquals("5550001111", launch(WithdrawBetween::class.java).accountNumber.text.toString())
    }

    @Test
    fun offlineWalletShowsNoInternetConnection() {
        signIn("1")
        StandIn.offline()
        // Offline, Wallet reports through a snackbar, where MainActivity uses a toast.
        assertEquals("No Internet Connection", snackbar(launch(Wallet::class.java)))
    }
}
