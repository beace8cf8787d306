package app.callbacks.results

/**
 * One row of the starline screen.
 */
data class StarlineResult(
    val title: String,
    val starsFirst: String,
    val starsSecond: String,
    val colorFlag: Int,
    val playText: String,
    val id: String
)
