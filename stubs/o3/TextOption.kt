// Stands in for kotlin.Pair under an R8 name (a value with its label); hands on to the real Pair.
package o3

typealias TextOption<A, B> = Pair<A, B>
