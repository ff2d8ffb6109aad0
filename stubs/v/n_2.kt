// Stands in for foundation's LazyGridItemScope under its R8 name.
package v

typealias n_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
