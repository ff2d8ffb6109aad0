/*
 * Holds one observable context-menu status, starting at Idle; equality, hashing and text all use
 * its current value.
 */
package app.chat.ui

import runtime.EqualityPolicy
import runtime.MutableValue
import runtime.Snapshots

class ContextMenuState {
    val status: MutableValue<ContextStatus> = Snapshots.stateOf(ContextStatus.Idle, EqualityPolicy.DEFAULT)

    /**
     * Equality follows the status values at call time, so the result changes when either status is
     * reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.status.value == status.value
    }

    override fun hashCode(): Int = status.value.hashCode()

    override fun toString(): String = "ContextMenuState(status=${status.value})"
}
