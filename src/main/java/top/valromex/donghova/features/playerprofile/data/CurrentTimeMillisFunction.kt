/*
 * Wall-clock millisecond source usable as a () -> Long, with one shared CLOCK instance.
 */
package top.valromex.donghova.features.playerprofile.data

class CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        val CLOCK = CurrentTimeMillisFunction()
    }
}
