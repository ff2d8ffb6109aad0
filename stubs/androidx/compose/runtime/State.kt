// Stands in for compose-runtime's state holders (State, MutableState, mutableStateOf, the int and
// long states, rememberUpdatedState). Writing a state schedules one recomposition
// of the whole tree (Recomposer).
package androidx.compose.runtime

import kotlin.reflect.KProperty

interface State<T> : J.U1_2<T>

interface MutableState<T> : State<T> {
    override var value: T
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = J.K0_2.e as SnapshotMutationPolicy<T>

/** The one mutable state class behind every state factory. */
open class SnapshotMutableState<T>(initial: T, private val policy: SnapshotMutationPolicy<T>?) :
    runtime.MutableState<T> {
    @Volatile
    private var current: T = initial

    override var value: T
        get() = current
        set(v) {
            if (policy != null && policy.equivalent(current, v)) return
            // The write takes effect at once for every reader, with none of compose-runtime's
            // snapshot isolation, and then schedules a recomposition.
            current = v
            Recomposer.invalidate()
        }

    override fun toString() = "MutableState(value=$current)"
}

class SnapshotMutableIntState(initial: Int) : SnapshotMutableState<Int>(initial, structuralEqualityPolicy()),
    MutableIntState, J.G0_2 {
    override var intValue: Int
        get() = super<SnapshotMutableState>.value
        set(v) {
            super<SnapshotMutableState>.value = v
        }
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }

    override fun j(value: Int) {
        intValue = value
    }
}

class SnapshotMutableLongState(initial: Long) : SnapshotMutableState<Long>(initial, structuralEqualityPolicy()),
    MutableLongState, J.H0_2 {
    override var longValue: Long
        get() = super<SnapshotMutableState>.value
        set(v) {
            super<SnapshotMutableState>.value = v
        }
    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }

    override fun a(): Long = longValue
    override fun l(value: Long) {
        longValue = value
    }
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableState(value, policy)

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntState(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongState(value)

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = rememberUpdated(currentComposer, newValue)

internal fun <T> rememberUpdated(composer: Composer, newValue: T): State<T> =
    composer.cache(false) { mutableStateOf(newValue) }.apply { value = newValue }

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
