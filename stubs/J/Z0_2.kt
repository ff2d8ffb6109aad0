// Stands in for compose-ui's vector PathBuilder under its R8 name (the constructor's Int is the
// merged class's kind tag): n moveTo, l lineTo, m lineToRelative, h curveTo, i curveToRelative,
// p reflectiveCurveToRelative, s verticalLineTo, t verticalLineToRelative, g close; e = the nodes.
// Paths are drawing only: the stand-in records none.
package J

class Z0_2(kind: Int) {
    @JvmField val e: List<Any?> = emptyList()

    fun n(x: Float, y: Float) = this
    fun l(x: Float, y: Float) = this
    fun m(dx: Float, dy: Float) = this
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = this
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = this
    fun p(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = this
    fun s(y: Float) = this
    fun t(dy: Float) = this
    fun g() = this
}
