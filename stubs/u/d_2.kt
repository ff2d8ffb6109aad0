// Stands in for foundation's LazyDslKt under its R8 name: a = LazyColumn(modifier, state,
// contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, userScrollEnabled,
// content, composer, changed, defaults), b = LazyRow(modifier, state, contentPadding,
// horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content, composer,
// changed, defaults).
package u

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic
    fun a(
        modifier: Modifier, state: Any?, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Unit>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = LazyColumn(modifier) { content(this as LazyListScope) }

    @JvmStatic
    fun b(
        modifier: Modifier, state: Any?, contentPadding: Any?, horizontalArrangement: Any?, verticalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<Any?, Unit>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = LazyRow(modifier) { content(this) }
}
