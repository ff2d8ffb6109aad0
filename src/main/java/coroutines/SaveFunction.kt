package coroutines

import focus.FocusMemory

/** A Saver's save step; kind 21 saves a focus memory as its key. */
class SaveFunction(kind: Int, flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?): Any? = (value as FocusMemory).selectedId.value
}
