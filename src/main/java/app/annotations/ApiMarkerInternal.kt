/*
 * Annotation that is kept in the class file and applies to any target.
 */
package app.annotations

import app.ui.icon.G_2
import app.ui.icon.K_2

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@G_2
@K_2
annotation class ApiMarkerInternal
