package cast

/**
 * positionSec is in seconds; poster and subtitleUrl may be null.
 */
data class CastPlay(
    val id: Long,
    val url: String,
    val title: String,
    val poster: String?,
    val subtitleUrl: String?,
    val positionSec: Double,
)
