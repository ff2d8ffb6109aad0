// Stands in for compose-ui's AndroidView: the view is made once by factory (kept in the
// composition), updated on every composition and carried on a "View" node as a ViewElement,
// printed as the view describes itself.
package androidx.compose.ui.viewinterop

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.with

class ViewElement(val view: View)

@Composable
fun <T : View> AndroidView(factory: (android.content.Context) -> T, modifier: Modifier, update: (T) -> Unit) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    currentComposer.emit("View", modifier.with(ViewElement(view)), view.toString())
}
