package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import focus.FocusMemory

/**
 * Takes focus when [memory] holds [id], or when nothing is remembered yet and [initial] marks this
 * element as the default; records [id] in [memory] whenever the element gains focus.
 */
@Composable
fun Modifier.focusOnMemoryMatch(memory: FocusMemory, id: String, initial: Boolean): Modifier {
    val requester = remember { FocusRequester() }
    val selected = memory.selectedId.value
    val match = selected == id || (selected == null && initial)
    LaunchedEffect(match) {
        if (match) requester.requestFocus()
    }
    return focusRequester(requester).onFocusChanged { if (it.isFocused) memory.selectedId.value = id }
}
