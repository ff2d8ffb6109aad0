// Stands in for compose-runtime's invalidApplier, Updater.set and Composer.Empty, and ui-graphics'
// PathBuilder, under the renamed names runtime.TextUtils, runtime.Sentinels and
// runtime.VectorPathBuilder. Paths do not reach the stand-in tree (an icon is known by its name).
package runtime

object TextUtils {
    fun invalidApplier(): Nothing = J.d_2.z()
    fun setNodeValue(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) = J.d_2.K(setter, composer, value)
}

object Sentinels {
    val empty = androidx.compose.runtime.Composer.Empty
}

class VectorPathBuilder(kind: Int) {
    val nodes: List<Any> = emptyList()
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun close() {}
}
