// Stands in for compose-ui's ImageVector.Builder under its R8 name: constructor (name, default
// width and height, viewport width and height, tint, blend mode, autoMirror, defaults mask), a =
// addPath (paths are drawing only and are not kept), b = build, an ImageVector known by its name.
package i0

class d_2(
    private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int,
) {
    fun b(): e_2 = e_2(name)

    companion object {
        fun a(builder: d_2, nodes: List<Any?>, fill: Any?) {}
    }
}
