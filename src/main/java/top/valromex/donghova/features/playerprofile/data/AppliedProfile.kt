/*
 * Pairs a profile's settings with the device-local overrides applied alongside them.
 */
package top.valromex.donghova.features.playerprofile.data

data class AppliedProfile(val settings: ProfileSettings, val local: ProfileLocal)
