// Stands in for navigation's NavType under its R8 name.
package x1

typealias S_2 = androidx.navigation.NavType<*>
