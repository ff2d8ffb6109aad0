package top.valromex.donghova.features.player.domain

/** Marker interface. */
interface ProgressMarker
