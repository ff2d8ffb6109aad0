/*
 * Holds serializable picture display settings, with two derived flags that compare each field
 * against its constructor default.
 */
package top.valromex.donghova.features.player.domain

import kotlinx.serialization.Serializable

/**
 * 画面显示变换状态（纯数据）。
 *
 * @property shape 形状遮罩；null 表示关闭。
 * @property zoom 缩放倍率，1.0 为原画。
 * @property rotation 旋转角度。
 * @property mirrored 是否镜像。
 */
@Serializable
data class PictureView(
    val shape: String? = null,
    val zoom: Float = 1f,
    val rotation: Int = 0,
    val mirrored: Boolean = false,
) {
    /** Is any geometric (zoom/rotation/mirror) change active? */
    val transformed: Boolean get() = zoom != 1f || rotation != 0 || mirrored

    /**
     * Stricter than transformed: a shape mask alone leaves transformed false but makes this false.
     */
    val isDefault: Boolean get() = shape == null && zoom == 1f && rotation == 0 && !mirrored
}
