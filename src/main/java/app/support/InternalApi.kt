/*
 * Defines an opt-in marker annotation that is retained in binary output.
 */
package app.support

import meta.AnnotationMarker
import stdlib.OptInRequirement

@Retention(AnnotationRetention.BINARY)
@AnnotationMarker
@OptInRequirement
annotation class InternalApi
