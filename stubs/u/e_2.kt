// Stands in for foundation's LazyItemScope under its R8 name.
package u

typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
