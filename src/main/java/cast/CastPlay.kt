/*
 * Immutable playback request: id, media and subtitle urls, title, poster, start position in
 * seconds.
 */
package cast

data class CastPlay(
    @JvmField val id: Long,
    @JvmField val url: String,
    val title: String,
    val poster: String?,
    @JvmField val subtitleUrl: String?,
    @JvmField val positionSec: Double,
)
