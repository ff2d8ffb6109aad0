package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// =====================  播放与画面  =====================
// 普通键：speed, resize, auto_next, hdr, volume, brightness, seek_step

@Serializable
data class PlaybackProfile(
    val speed: Double = 1.0,
    val resize: String = "fit",
    @SerialName("auto_next") val autoNext: Boolean = true,
    val hdr: String = "off",
    val volume: Double = 1.0,
    val brightness: Double = 1.0,
    @SerialName("seek_step") val seekStep: Int = 10,
)
