// Stands in for compose-runtime's androidx.compose.runtime.internal.StabilityInferred under its R8
// name (the marker the Compose compiler puts on classes; R8 dropped its argument).
package R

@Retention(AnnotationRetention.BINARY)
annotation class o_2
