// Stands in for navigation's NavGraphBuilder under its R8 name.
package x1

typealias I = androidx.navigation.NavGraphBuilder
