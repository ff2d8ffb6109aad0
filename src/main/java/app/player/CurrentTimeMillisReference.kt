/*
 * Exposes System.currentTimeMillis as a function value that is read fresh on each call.
 */
package app.player

internal val CurrentTimeMillisReference: () -> Long = System::currentTimeMillis
