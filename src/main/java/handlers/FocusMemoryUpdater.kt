package handlers

import androidx.compose.ui.focus.FocusState
import focus.FocusMemory

/** A focus callback, by kind: 14 records id in memory when its element gains focus. */
class FocusMemoryUpdater(private val memory: FocusMemory, private val id: String, kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = Unit.also { if ((state as FocusState).isFocused) memory.selectedId.value = id }
}
