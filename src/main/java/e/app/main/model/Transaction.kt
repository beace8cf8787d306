package e.app.main.model

/**
 * One entry of the wallet's transaction history.
 */
data class Transaction(
    val transactionId: String,
    val amount: String,
    val transactionType: String,
    val transactionNote: String,
    val transferNote: String,
    val amountStatus: String,
    val insertDate: String,
    val requestNumber: String
)
