/*
 * Immutable value holding a control action name, a time in seconds and a volume.
 */
package cast

data class CastControl(
    val action: String,
    val timeSec: Double,
    val volume: Double,
)
