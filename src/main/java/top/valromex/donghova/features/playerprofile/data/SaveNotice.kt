/*
 * Holds a save's kind, id, settings and an optional message.
 */
package top.valromex.donghova.features.playerprofile.data

data class SaveNotice(
    val kind: SaveKind,
    val id: String,
    val settings: ProfileSettings,
    val message: String?
)
