// Stands in for compose-runtime's ComposableLambdaImpl under its second R8 name.
package R

open class b_2(key: Int, block: Any, tracked: Boolean) : c_2(key, block, tracked)
