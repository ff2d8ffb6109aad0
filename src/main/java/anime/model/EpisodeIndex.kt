/*
 * Index over the episode numbers of one season, in list order: each position has an entry with its
 * display text, and the positions are cut into ranges of RANGE_SIZE for the range chips.
 */
package anime.model

/** One episode position of the index and its number. */
data class EpisodeSelection(val index: Int, val number: Double) {
    /** The number as shown: 12 for 12.0, 12.5 as is. */
    val display: String
        get() = if (number % 1.0 == 0.0) number.toLong().toString() else number.toString()
}

/** Positions [start, end) of the episode list, shown as a chip with the numbers they hold. */
data class EpisodeRange(val index: Int, val start: Int, val end: Int, val label: String) {
    val size: Int get() = end - start
}

class EpisodeIndex private constructor(val numbers: List<Double>) {
    val hasEntries: Boolean get() = numbers.isNotEmpty()

    /** [numbers] under the name the detail's range label reads. */
    val episodeNumbers: List<Double> get() = numbers

    val ranges: List<EpisodeRange> = numbers.indices.chunked(RANGE_SIZE).mapIndexed { i, chunk ->
        val first = EpisodeSelection(chunk.first(), numbers[chunk.first()]).display
        val last = EpisodeSelection(chunk.last(), numbers[chunk.last()]).display
        EpisodeRange(i, chunk.first(), chunk.last() + 1, "$first-$last")
    }

    fun entryAt(index: Int): EpisodeSelection? = numbers.getOrNull(index)?.let { EpisodeSelection(index, it) }

    fun rangeAt(index: Int): EpisodeRange? = ranges.firstOrNull { index >= it.start && index < it.end }

    /** More than one range: only then are they worth naming. */
    fun hasRanges(): Boolean = ranges.size > 1

    /** The entry whose number is the typed [query], or null. */
    fun find(query: String): EpisodeSelection? = query.toDoubleOrNull()?.let { entryAt(numbers.indexOf(it)) }

    companion object {
        const val RANGE_SIZE = 50

        fun of(numbers: List<Double>): EpisodeIndex = EpisodeIndex(numbers)
    }
}
