// Stands in for the renamed meta-annotation app.support.InternalApi carries.
package meta

annotation class AnnotationMarker
