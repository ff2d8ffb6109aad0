/*
 * Player setting change that changes nothing.
 */
package top.valromex.donghova.features.playerprofile.data

object NoChange : PlayerSetting() {
    override fun toString() = "NoChange"
}
