package app.callbacks

import S3.n0_2

/** Action that can be performed and reports whether it is enabled. */
@n0_2
interface Action<R> {
    /**
     * Takes no arguments and returns nothing, so any result must come through side effects.
     */
    fun perform()
    val isEnabled: Boolean
}
