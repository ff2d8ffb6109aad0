// Stands in for compose-runtime's ComposableLambdaImpl under its R8 name: constructor (key, block,
// tracked).
package R

open class c_2(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.ComposableLambda(key, block, tracked)
