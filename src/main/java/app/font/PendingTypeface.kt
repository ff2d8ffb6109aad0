/*
 * Extends U1_2 with a flag that reports whether the value is resolved.
 */
package app.font

import J.U1_2

interface PendingTypeface : U1_2<Any> {
    val isResolved: Boolean
}
