/*
 * The track kinds of PlayerLambdas, moved here unchanged from PlayerLambdas.kt, whose kind 0 needs
 * DrawScope drawing: 3 and 4 read a subtitle entry's language and label, 5 and 6 an embedded
 * track's. Track matching (app/ui/icon/TrackMatching.kt) calls them as its getters.
 */
package app.compose

class PlayerLambdas(val kind: Int) : G3.l_2 {
    /**
     * Each branch casts p1 to the type it expects, so an argument of any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> (p1 as top.valromex.donghova.features.player.data.SubtitleEntry).language
        4 -> (p1 as top.valromex.donghova.features.player.data.SubtitleEntry).displayLabel
        5 -> (p1 as top.valromex.donghova.features.player.data.EmbeddedTrack).language
        6 -> (p1 as top.valromex.donghova.features.player.data.EmbeddedTrack).label
        else -> error("PlayerLambdas kind $kind stays in PlayerLambdas.kt, out of the build")
    }
}
