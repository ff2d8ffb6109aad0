/*
 * Declares no members and carries the kotlin.jvm.internal.Q_2 annotation.
 */
package app.player

@kotlin.jvm.internal.Q_2
interface Marked
