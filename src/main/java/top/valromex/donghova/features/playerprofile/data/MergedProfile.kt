/*
 * Server settings with still-applicable pending edits applied, plus those edits or null.
 */
package top.valromex.donghova.features.playerprofile.data

data class MergedProfile(val settings: ProfileSettings, val pending: Pending?)
