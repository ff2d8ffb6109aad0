/*
 * Draws a region of a bitmap that starts at the image origin and spans srcSize. That same size is
 * reported as the intrinsic size and used as the destination size. Alpha and colour filter are
 * stored here and applied in drawImage, so the base Painter never has to draw through an offscreen
 * layer. Equality and hashing use the image, offset, source size and filter quality, but not alpha
 * or colour filter.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] Implementation which draws an [ImageBitmap] instance.
 *
 * @param image The [ImageBitmap] used in this [BitmapPainter]
 * @param srcSize The source size of the [image] to start drawing from
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcSize: IntSize
) : Painter() {

    // Drawing always starts at the origin of the image
    private val srcOffset: IntOffset = IntOffset.Zero

    /**
     * Sampling quality handed to drawImage; it is also part of equals, hashCode and toString.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Assigned only after the require in init succeeds, so a stored size always fits inside the
     * image.
     */
    private val size: IntSize

    // Verify that the source region lies within the image
    init {
        // Throws IllegalArgumentException for a negative region or one larger than the image. For
        // example, a 100x50 image with srcSize 120x50 fails. The offset checks always pass because
        // srcOffset is zero.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                    srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width && srcSize.height <= image.height
        )
        size = srcSize
    }

    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = size.toSize()

    /**
     * Returning true tells Painter.draw that the value was absorbed, so it does not set up a layer
     * paint for alpha.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true in the same way keeps colour filtering out of the base class layer; the
     * filter is applied per draw call in onDraw.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // The destination size equals the source size, so the region is drawn 1:1 at the top-left
        // of the draw area rather than being stretched.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Painters that differ only in alpha or colour filter compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        return image == other.image &&
                srcOffset == other.srcOffset &&
                srcSize == other.srcSize &&
                filterQuality == other.filterQuality
    }

    /**
     * Hashes the same four fields as equals, so equal painters get equal hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Any filter quality outside the four known values prints as "Unknown".
     */
    override fun toString(): String =
        "BitmapPainter(" +
                "image=$image, srcOffset=${srcOffset.toString()}, srcSize=${srcSize.toString()}, " +
                "filterQuality=${
                    when (filterQuality) {
                        FilterQuality.None -> "None"
                        FilterQuality.Low -> "Low"
                        FilterQuality.Medium -> "Medium"
                        FilterQuality.High -> "High"
                        else -> "Unknown"
                    }
                })"
}
