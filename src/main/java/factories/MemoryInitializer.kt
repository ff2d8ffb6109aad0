package factories

import focus.FocusMemory

/** A remembered value's initializer, by kind: 14 makes an empty focus memory. */
class MemoryInitializer(kind: Int) : () -> Any? {
    override fun invoke(): Any? = FocusMemory()
}
