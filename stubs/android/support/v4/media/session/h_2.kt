// Stands in for an R8-merged static class (not the support library): b = BorderStroke(width, color),
// which the stand-in Surface does not draw.
package android.support.v4.media.session

object h_2 {
    @JvmStatic fun b(width: Float, color: Long): Any? = null
}
