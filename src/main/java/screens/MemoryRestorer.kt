package screens

import focus.FocusMemory

/** A Saver's restore step, by kind: 9 gives a focus memory holding the saved key. */
class MemoryRestorer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = FocusMemory().also { it.selectedId.value = saved as String? }
}
