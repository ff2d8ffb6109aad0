/*
 * Declares no members; implementing it only tags a type as ProfileMarker.
 */
package top.valromex.donghova.features.playerprofile.data

interface ProfileMarker
