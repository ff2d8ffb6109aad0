package top.valromex.donghova.features.player.data

data class PlayerPrefs(
    val quality: String?,
    val speed: Float?,
    val brightness: Float?,
    val resizeMode: Int?,
    val hdr: String?,
    val audioLanguage: String? = null,
)
