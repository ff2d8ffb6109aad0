// Stands in for androidx.compose.ui.Modifier. A modifier is a list of the elements the stand-in
// runtime acts on (click, key handlers, focusability, focus requesters, focus callbacks, focus
// properties); size, padding, colour, shape, alpha and the like add nothing.
package androidx.compose.ui

interface Modifier {
    /** The elements the runtime acts on, outermost first. */
    val elements: List<Any> get() = emptyList()

    infix fun then(other: Modifier): Modifier = when {
        other.elements.isEmpty() -> this
        elements.isEmpty() -> other
        else -> ModifierChain(elements + other.elements)
    }

    interface Element : V.p_2 {
        override val elements: List<Any> get() = listOf(this)
    }

    companion object : V.p_2 {
        override fun toString() = "Modifier"
    }
}

class ModifierChain(override val elements: List<Any>) : V.p_2

/** materializeModifier (V.r_2.c under its R8 name). */
fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier) = V.r_2.c(composer, modifier)

/** Adds one runtime element to the chain. */
fun Modifier.with(element: Any): V.p_2 = ModifierChain(elements + element)
