package app.callbacks.results

/**
 * One game row of the home screen, built from a "result" entry of the home data in the order of
 * its keys: close_result, close_time, game_id, game_name, game_name_hindi, game_name_letter, msg,
 * msg_status, open_result, open_time, open_time_sort, web_chart_url.
 */
data class GameResult(
    val starsSecond: String,
    val closeTime: String,
    val id: String,
    val title: String,
    val titleHindi: String,
    val titleLetter: String,
    val playText: String,
    val colorFlag: Int,
    val starsFirst: String,
    val openTime: String,
    val openTimeSort: String,
    val webChartUrl: String
)
