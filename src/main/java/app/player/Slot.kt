/*
 * Declares no members, and E is not used by the interface.
 */
package app.player

interface Slot<E> {
}
