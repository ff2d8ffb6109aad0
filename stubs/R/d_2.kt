// Stands in for compose-runtime's ComposableLambdaKt under its second R8 name: c = rememberComposableLambda.
package R

object d_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: androidx.compose.runtime.Composer): b_2 = b_2(key, block, true)
}
