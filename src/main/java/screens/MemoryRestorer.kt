package screens

import focus.FocusMemory

/** A Saver's restore step; kind 9 gives a focus memory holding the key. */
class MemoryRestorer(kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = FocusMemory().also { it.selectedId.value = saved as String? }
}
