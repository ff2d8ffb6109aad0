/*
 * Stores a series' four optional OP/ED mark times, serializable, with lookup by
 * SeriesMarkPosition.
 */
package top.valromex.donghova.features.player.domain

import kotlinx.serialization.Serializable

/** The four OP/ED mark values for one series. */
@Serializable
data class SeriesMarks(
    val opStart: Long? = null,
    val opEnd: Long? = null,
    val edStart: Long? = null,
    val edEnd: Long? = null,
) {
    /**
     * True only when all four marks are null.
     */
    val isEmpty: Boolean get() = opStart == null && opEnd == null && edStart == null && edEnd == null

    /**
     * The when has no else branch, so it must cover every SeriesMarkPosition case.
     */
    fun value(f: SeriesMarkPosition): Long? = when (f) {
        SeriesMarkPosition.OP_START -> opStart
        SeriesMarkPosition.OP_END -> opEnd
        SeriesMarkPosition.ED_START -> edStart
        SeriesMarkPosition.ED_END -> edEnd
    }
}
