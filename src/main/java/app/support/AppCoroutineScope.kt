/*
 * Combines BaseChannel and CoroutineScope into one interface that adds no members of its own.
 */
package app.support

import coroutines.CoroutineScope

interface AppCoroutineScope : BaseChannel, CoroutineScope
