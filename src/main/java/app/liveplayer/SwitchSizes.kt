package app.liveplayer

/** Card sizes of the live channel screens. */
object SwitchSizes {
    /** A channel card in the channel grid. */
    val tvCard = ChannelSizes(176, 112, 20, "tv")
}

val switchSizes = SwitchSizes
