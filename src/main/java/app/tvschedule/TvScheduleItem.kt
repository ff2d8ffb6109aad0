/*
 * One broadcast entry; weekday is compared with the screen's tab index, 0 through 6.
 */
package app.tvschedule

data class TvScheduleItem(
    val id: String,
    val route: String,
    val title: String,
    val poster: String?,
    val time: String?,
    val weekday: Int,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val isNew: Boolean
)
