// Stands in for compose-runtime's ComposableLambdaImpl (and ComposableLambdaKt statics) under its
// R8 name: constructor (key, block, tracked); c = rememberComposableLambda.
package R

open class c_2(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.ComposableLambda(key, block, tracked) {
    companion object {
        @JvmStatic
        fun c(key: Int, block: Any, composer: androidx.compose.runtime.Composer): c_2 = c_2(key, block, true)
    }
}
