/*
 * Four annotation classes that differ only in name and in target limits.
 */
package app.annotations

import app.ui.icon.G_2
import app.ui.icon.K_2

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@G_2
@K_2
annotation class ApiMarker
