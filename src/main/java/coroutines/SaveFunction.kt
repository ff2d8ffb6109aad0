package coroutines

import focus.FocusMemory

/** A Saver's save step, by kind: 21 saves a focus memory as the key it remembers. */
class SaveFunction(private val kind: Int, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?): Any? = (value as FocusMemory).selectedId.value
}
