// Stands in for compose-runtime's remember family, effects and composition locals, read through
// the composer that is composing now.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Composable
inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

@Composable
inline fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1), calculation) }

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2), calculation) }

/** Composes [content] in a group of its own, keyed by [keys]. */
@Composable
inline fun <T> key(vararg keys: Any?, content: () -> T): T {
    val c = currentComposer
    // Groups are told apart by the hash of the key array, whereas compose-runtime compares the
    // keys themselves.
    c.startMovableGroup(0x4b4559, keys.contentHashCode())
    try {
        return content()
    } finally {
        c.endMovableGroup()
    }
}

// ---- effects --------------------------------------------------------------------------------

private class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        // The block runs in a new scope on Dispatchers.Main, whereas compose-runtime launches it
        // in the composition's own coroutine context.
        job = CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
    }
}

/** LaunchedEffect: starts [block] on Dispatchers.Main once per key; cancelled when it leaves. */
@Suppress("UNCHECKED_CAST")
fun launchEffect(composer: Composer, keys: Array<out Any?>, block: Any) {
    var invalid = false
    for (k in keys) invalid = composer.changed(k) or invalid
    composer.cache(invalid) { LaunchedEffectImpl(block as suspend CoroutineScope.() -> Unit) }
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(currentComposer, arrayOf(key1), block)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(currentComposer, arrayOf(key1, key2), block)

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(currentComposer, keys, block)

interface DisposableEffectResult : J.Z_2 {
    fun dispose()
    override fun a() = dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

private class DisposableEffectImpl(private val effect: (DisposableEffectScope) -> Any?) : RememberObserver {
    private var result: J.Z_2? = null

    override fun onRemembered() {
        result = effect(DisposableEffectScope()) as J.Z_2
    }

    override fun onForgotten() {
        result?.a()
    }
}

/** DisposableEffect: runs [effect] after the pass once per key; disposes it when it leaves. */
@Suppress("UNCHECKED_CAST")
fun disposableEffect(composer: Composer, keys: Array<out Any?>, effect: Any) {
    var invalid = false
    for (k in keys) invalid = composer.changed(k) or invalid
    composer.cache(invalid) { DisposableEffectImpl(effect as (DisposableEffectScope) -> Any?) }
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, arrayOf(key1), effect)

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, arrayOf(key1, key2), effect)

// ---- flows ----------------------------------------------------------------------------------

/** collectAsState: a state holding the flow's latest value, collected on Dispatchers.Main. */
fun <T> collectState(composer: Composer, flow: Flow<T>, initial: T): MutableState<T> {
    val state = composer.cache(false) { mutableStateOf(initial) }
    val block: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
    launchEffect(composer, arrayOf(flow), block)
    return state
}

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = collectState(currentComposer, this, value)

// ---- composition locals ---------------------------------------------------------------------

abstract class CompositionLocal<T>(private val defaultFactory: () -> T) : runtime.CompositionLocal() {
    // A local that was never provided calls its default factory again on every read, whereas
    // compose-runtime makes the default once and keeps it.
    @Suppress("UNCHECKED_CAST")
    internal fun read(locals: Map<CompositionLocal<*>, Any?>): T =
        if (locals.containsKey(this)) locals[this] as T else defaultFactory()

    val current: T
        @Composable get() = currentComposer.consume(this)
}

open class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value)

    /** provides under its R8 name. */
    fun a(value: T) = provides(value)
}

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T) : runtime.ProvidedValues()

fun <T> compositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

/**
 * This builds the same class as compositionLocalOf, whereas compose-runtime treats a static local
 * differently when its provided value changes.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) =
    currentComposer.provide(values, content)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchEffect(currentComposer, arrayOf(key1, key2, key3), block)
