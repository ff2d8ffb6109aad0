package sorting

import app.tvschedule.TvScheduleItem

/**
 * Comparators merged into one class, the variant choosing which. Variant 5 orders schedule items
 * by airing time ("HH:mm"), items without a time last.
 */
class VideoFileComparator(private val variant: Int) : Comparator<TvScheduleItem> {
    override fun compare(left: TvScheduleItem, right: TvScheduleItem): Int = when (variant) {
        5 -> compareValues(left.time?.padStart(5, '0') ?: "\uffff", right.time?.padStart(5, '0') ?: "\uffff")
        else -> throw IllegalArgumentException("variant $variant")
    }
}
