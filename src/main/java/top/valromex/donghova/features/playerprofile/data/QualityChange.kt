/*
 * Player setting change identified only by its quality label.
 */
package top.valromex.donghova.features.playerprofile.data

/** A video quality choice, by label. */
data class QualityChange(val label: String) : PlayerSetting() {
    override fun toString() = "Quality(label=$label)"
}
