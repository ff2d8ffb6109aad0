package app.chat.ui

import bytes.ByteCursor
import core.KeyLookup
import enums.EnumEntryList
import geometry.Bounds
import input.EventPass
import input.EventScope
import input.LoadResult
import input.VisibleRange
import kotlin.experimental.xor
import lambdas.Thunk
import layout.Filter
import layout.Interval
import layout.Layout
import node.Nodes
import node.TreeNode
import scroll.DefaultScrollParent
import scroll.ScrollKeys
import scroll.ScrollParent

/**
 * Static helpers. The JSON readers and the party parsers moved to ChatJsonReaders.kt (built).
 */
object ChatJsonParser {

    /** Waits until an event with the 0x42 flags arrives whose results are all fresh, and returns the first one. */
    @JvmStatic
    suspend fun awaitAllReady(scope: EventScope): LoadResult {
        while (true) {
            val snap = scope.awaitEvent(EventPass.Main)
            // An event must pass both the flag test and the freshness test for every result; any
            // other event is dropped and the loop waits again.
            if ((snap.flags and 0x42) != 0 &&
                snap.results.all { !it.isConsumed() && !it.wasDown && it.isDown }
            ) {
                return snap.results[0]
            }
        }
    }

    /**
     * Indices of the slots that lie outside the visible range, followed by every
     * index of the visible range itself.
     */
    @JvmStatic
    fun filterVisible(
        layout: Layout,
        filter: Filter,
        visible: VisibleRange,
    ): List<Int> {
        // This returns early only when there are no visible intervals and the filter is also
        // empty.
        if (!visible.intervals.isNotEmpty() && filter.items.isEmpty()) return emptyList()

        val list = ArrayList<Int>()
        val intervals = visible.intervals
        // The range runs from the smallest start to the largest end, capped at the last item.
        // Intervals 3..5 and 8..10 with 9 items give 3..8, gap included.
        val range: IntRange = if (intervals.isNotEmpty()) {
            if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
            val starts = intervals.content
            var minIndex = (starts[0] as Interval).start
            for (i in 0 until intervals.size) {
                val start = (starts[i] as Interval).start
                if (start < minIndex) minIndex = start
            }
            // A negative start throws IllegalArgumentException.
            require(minIndex >= 0) { "negative minIndex" }
            if (intervals.isEmpty()) throw NoSuchElementException("MutableVector is empty.")
            val ends = intervals.content
            var maxIndex = (ends[0] as Interval).end
            for (i in 0 until intervals.size) {
                val end = (ends[i] as Interval).end
                if (end > maxIndex) maxIndex = end
            }
            IntRange(minIndex, minOf(maxIndex, layout.itemCount() - 1))
        } else {
            IntRange.EMPTY
        }

        for (i in 0 until filter.items.size) {
            val slot = filter[i]
            val index = KeyLookup.resolveIndex(slot.index, slot.key, layout)
            // Indices already in range are skipped here because the loop below adds them. Indices
            // outside 0 until itemCount are dropped. Two slots that resolve to the same index are
            // both kept.
            if (index !in range && index >= 0 && index < layout.itemCount()) {
                list.add(index)
            }
        }
        for (index in range) {
            list.add(index)
        }
        return list
    }

    /** Asks the nearest scroll parent (or a default one) to bring [bounds] of [node] into view. */
    @JvmStatic
    suspend fun bringIntoView(node: TreeNode, bounds: Bounds?) {
        // A detached node returns without scrolling.
        if (node.rootNode().isAttached) {
            val coordinates = Nodes.requireCoordinates(node)
            val parent: ScrollParent? = if (!node.rootNode().isAttached) {
                null
            } else {
                // With no ancestor under ScrollKeys.PARENT, a DefaultScrollParent built on node
                // does the scrolling.
                Nodes.findAncestor(node, ScrollKeys.PARENT) as ScrollParent? ?: DefaultScrollParent(node)
            }
            parent?.scrollIntoView(coordinates, Thunk(bounds, coordinates, 18))
        }
    }

    /** XORs every byte the cursor walks over with [key], repeating the key across segments. */
    @JvmStatic
    fun xorStream(cursor: ByteCursor, key: ByteArray) {
        val keyLength = key.size
        var keyIndex = 0
        do {
            val data = cursor.data
            var pos = cursor.start
            val end = cursor.end
            // A segment with null data is skipped, and the key position does not advance for it.
            if (data != null) {
                while (pos < end) {
                    // The key position is wrapped here so it carries across segments. With a
                    // 3-byte key and a 4-byte segment, the next segment starts at key[1]. An empty
                    // key throws ArithmeticException on the first byte.
                    keyIndex %= keyLength
                    data[pos] = data[pos] xor key[keyIndex]
                    pos++
                    keyIndex++
                }
            }
            // Move on to the next segment; the cursor must not already be at the end.
            check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
            // An offset of -1 seeks to 0. Otherwise the cursor moves past this segment. The loop
            // ends when seek returns -1.
            val offset = cursor.offset
        } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
    }

    @JvmStatic
    fun <LETTER : Enum<LETTER>> enumEntriesOf(entries: Array<LETTER>): EnumEntryList<LETTER> =
        EnumEntryList(entries)
}
