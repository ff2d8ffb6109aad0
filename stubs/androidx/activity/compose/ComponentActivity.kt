// Stands in for activity-compose's setContent: puts one AndroidComposeView (focused, taking the
// activity's key events) into the activity and composes [content] (a composable block called with
// composer and changed flags) in it.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.app.Activity
import androidx.compose.ui.platform.AndroidComposeView

fun Activity.setContent(content: (J.t_2, Int) -> Any?): AndroidComposeView {
    val view = AndroidComposeView(this, content)
    setContentView(view)
    view.requestFocus()
    return view
}
