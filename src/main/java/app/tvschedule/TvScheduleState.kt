/*
 * Screen state; the defaults mean loading, no error, no items.
 */
package app.tvschedule

data class TvScheduleState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val items: List<TvScheduleItem> = emptyList()
)
