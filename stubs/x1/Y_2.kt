// Stands in for navigation's NavType.Companion under its R8 name: i = StringType.
package x1

object Y_2 {
    @JvmField
    val i: S_2 = androidx.navigation.NavType.StringType
}
