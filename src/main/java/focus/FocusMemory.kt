package focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Which card of a screen's rows held focus last ("row/item"), so that coming back to the screen
 * puts focus where it was.
 */
class FocusMemory {
    val selectedId: MutableState<String?> = mutableStateOf(null)
}
