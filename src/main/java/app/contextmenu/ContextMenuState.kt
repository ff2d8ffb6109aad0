/*
 * Wraps one Compose MutableState for the menu status, starting at ClosedStatus. Equality, hashing
 * and toString all use the status value at the moment they are called.
 */
package app.contextmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Compose state holding the current [ContextMenuStatus].
 */
class ContextMenuState {

    val status: MutableState<ContextMenuStatus> = mutableStateOf(ClosedStatus)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.status.value == status.value
    }

    override fun hashCode(): Int = status.value.hashCode()

    override fun toString(): String = "ContextMenuState(status=" + status.value + ")"
}
