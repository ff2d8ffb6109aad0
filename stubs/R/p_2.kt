// Stands in for a member-less class annotation under its R8 name (it marks FavoritesViewModel).
package R

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class p_2
