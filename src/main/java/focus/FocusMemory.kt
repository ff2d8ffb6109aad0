package focus

import androidx.compose.runtime.mutableStateOf

/**
 * Remembers which card of a screen's rows last held focus, as "rowKey/itemKey", so focus returns
 * to it when the rows are drawn again.
 */
class FocusMemory {
    val selectedId = mutableStateOf<String?>(null)
}
