package top.valromex.donghova.features.player.data

/**
 * Language and label of an embedded track.
 */
data class EmbeddedTrack(val language: String?, val label: String?)
