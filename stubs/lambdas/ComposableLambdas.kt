// Stands in for compose-runtime's ComposableLambdaKt under the renamed name lambdas.ComposableLambdas.
package lambdas

object ComposableLambdas {
    /** rememberComposableLambda(key, block, composer). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
        R.c_2(key, block, true)
}
