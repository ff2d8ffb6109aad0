/*
 * Player setting change that restores the default subtitle position and clears the device quality
 * override.
 */
package top.valromex.donghova.features.playerprofile.data

object ResetChange : PlayerSetting() {
    override fun toString() = "Reset"
}
