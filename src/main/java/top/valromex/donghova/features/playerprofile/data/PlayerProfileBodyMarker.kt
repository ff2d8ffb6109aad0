package top.valromex.donghova.features.playerprofile.data

/** Empty marker interface. */
interface PlayerProfileBodyMarker
