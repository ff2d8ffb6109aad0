// Stands in for ui-graphics' ImageVector.Builder and DefaultFillType under the renamed names
// vector.VectorIconBuilder and vector.VectorDefaults: the icon is known by its name.
package vector

import androidx.compose.ui.graphics.vector.ImageVector

class VectorIconBuilder(
    val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    fun build() = ImageVector(name)

    companion object {
        fun addPath(builder: VectorIconBuilder, pathData: List<Any>, fill: Any?) {}
    }
}

object VectorDefaults {
    val defaultFillType = 0
}
