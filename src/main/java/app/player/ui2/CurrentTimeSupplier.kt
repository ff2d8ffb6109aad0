/*
 * Exposes System.currentTimeMillis as a function value returning milliseconds.
 */
package app.player.ui2

val currentTimeMs: () -> Long = System::currentTimeMillis
