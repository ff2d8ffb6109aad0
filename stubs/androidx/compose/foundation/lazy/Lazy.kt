// Stands in for androidx.compose.foundation.lazy: LazyColumn and LazyRow compose every item, each
// in a group keyed by its key (or index).
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lists here compose every item at once and ignore state, padding and arrangement, unlike Compose,
 * which composes only visible items.
 */
interface LazyItemScope {
    companion object Instance : LazyItemScope
}

class LazyListState {
    /**
     * Does nothing here, unlike Compose, which scrolls the list to the item.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {}
}

@Composable
fun rememberLazyListState(): LazyListState = currentComposer.cache(false) { LazyListState() }

/** Collects the items of a lazy list, then composes them all. */
open class LazyItems {
    internal val items = ArrayList<Pair<Any?, () -> Unit>>()

    fun add(key: Any?, content: () -> Unit) {
        items.add(key to content)
    }

    fun composeAll(composer: Composer) {
        items.forEachIndexed { index, (key, content) ->
            composer.startMovableGroup(0x4c5a59, key ?: index)
            content()
            composer.endMovableGroup()
        }
    }
}

class LazyListScope : LazyItems() {
    /**
     * contentType is dropped here, while Compose uses it to reuse item compositions.
     */
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) =
        add(key) { LazyItemScope.content() }

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
    ) {
        for (i in 0 until count) add(key?.invoke(i)) { LazyItemScope.itemContent(i) }
    }
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit,
) = items(items.size, if (key == null) null else { i -> key(items[i]) }) { itemContent(items[it]) }

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key == null) null else { i -> key(i, items[i]) }) { itemContent(it, items[it]) }

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: LazyListScope.() -> Unit,
) {
    val c = currentComposer
    c.emit("LazyColumn", modifier) { LazyListScope().apply(content).composeAll(c) }
}

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: LazyListScope.() -> Unit,
) {
    val c = currentComposer
    c.emit("LazyRow", modifier) { LazyListScope().apply(content).composeAll(c) }
}

/** Every item is composed, so the first visible index is not kept. */
@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    currentComposer.cache(false) { LazyListState() }
