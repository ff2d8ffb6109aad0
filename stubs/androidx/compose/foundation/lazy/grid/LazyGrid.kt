// Stands in for androidx.compose.foundation.lazy.grid: LazyVerticalGrid composes every item.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItems
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Grid cells here are plain values; LazyVerticalGrid ignores columns, state and arrangement and
 * composes every item, unlike Compose, which lays items into columns and composes only visible
 * ones.
 */
interface GridCells {
    class Fixed(val count: Int) : GridCells
    class Adaptive(val minSize: Dp) : GridCells
}

interface LazyGridItemScope {
    companion object Instance : LazyGridItemScope
}

class LazyGridState {
    /** Every item is composed and nothing scrolls, so the first visible item is the first one. */
    val firstVisibleItemIndex: Int get() = 0

    /**
     * Both scroll calls return at once with no effect, unlike Compose.
     */
    suspend fun scrollToItem(index: Int) = Unit

    suspend fun animateScrollToItem(index: Int) = Unit
}

@Composable
fun rememberLazyGridState(): LazyGridState = currentComposer.cache(false) { LazyGridState() }

class LazyGridScope : LazyItems() {
    /** The span is layout only; the item is composed like any other. */
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, content: @Composable LazyGridItemScope.() -> Unit) =
        add(key) { LazyGridItemScope.content() }

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit,
    ) {
        for (i in 0 until count) add(key?.invoke(i)) { LazyGridItemScope.itemContent(i) }
    }
}

inline fun <T> LazyGridScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit,
) = items(items.size, if (key == null) null else { i -> key(items[i]) }) { itemContent(items[it]) }

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState? = null,
    contentPadding: PaddingValues? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyGridScope.() -> Unit,
) {
    val c = currentComposer
    c.emit("LazyVerticalGrid", modifier) { LazyGridScope().apply(content).composeAll(c) }
}

inline fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
) = items(items.size, if (key == null) null else { i -> key(i, items[i]) }) { itemContent(it, items[it]) }

class GridItemSpan(val currentLineSpan: Int)

class LazyGridItemSpanScope(val maxLineSpan: Int)
