// Stands in for compose-runtime's ComposableLambdaImpl: a composable block called with (composer,
// changed), (p1, composer, changed) or (p1, p2, composer, changed), composed in a group of its key.
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
open class ComposableLambda(val key: Int, val block: Any, val tracked: Boolean) : lambdas.ComposableLambda,
    Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? = inGroup(composer) {
        (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
    }

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = inGroup(composer) {
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = inGroup(composer) {
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, composer, changed)
    }

    private inline fun inGroup(composer: Any?, body: () -> Unit): Any? {
        val c = composer as Composer
        c.startRestartGroup(key)
        body()
        c.endRestartGroup()
        return Unit
    }
}

/** Calls a decompiled composable block (a Function2 of composer and changed flags). */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any, composer: Composer, changed: Int) {
    (content as Function2<Any?, Any?, Any?>).invoke(composer, changed)
}
