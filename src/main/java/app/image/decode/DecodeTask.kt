/*
 * Runs one of several small deferred jobs chosen by an integer kind, and returns its result as
 * Any?. Most kinds cast the held value to a single type and make one call on it. Kind 4 is the
 * main job: it decodes a BitmapRequest into a drawable. Bitmap decoding runs a bounds pass, an
 * optional EXIF orientation pass, computes sampling and density scaling, and then does the full
 * decode. A flip or rotation, if any, is then applied on a software canvas.
 */
package app.image.decode

import actions.Action
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import bitmaps.BitmapUtils
import buffers.Buffers
import buffers.InputStreamView
import buffers.PeekInput
import callbacks.ValueProvider
import app.font.OptionsHelper
import decoding.BitmapRequest
import decoding.DecodeResult
import decoding.DensityResource
import decoding.ErrorCapturingStream
import app.base64.InputStreamAdapter
import decoding.MimeTypes
import decoding.OrientationInfo
import decoding.PaintHolder
import errors.UnexpectedBranchException
import exif.ExifReader
import input.TextInput
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import app.chat.viewmodel.LazyHolder
import owner.SourceOwner
import results.ResultHolder
import runtime.EqualityPolicy
import runtime.StateFactory
import size.TargetSize
import sizing.DimensionCalc

/**
 * The value is cast with `as` to the type its kind expects, so a mismatched pair fails with
 * ClassCastException. Any kind other than 0 to 10 falls through to the final else branch.
 */
class DecodeTask(val kind: Int, val value: Any?) : ValueProvider {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 1 and the else branch moved to DecodeTaskAccount.kt (built).
            2 -> {
                value
            }
            3 -> {
                (value as LazyHolder).lazyValue.value
            }
            4 -> {
                val options = BitmapFactory.Options()
                val request = value as BitmapRequest
                val source = request.source
                // The stream is wrapped so that read errors are recorded; the checks on
                // stream.exception after each pass rethrow them before any result is used.
                val stream = ErrorCapturingStream(source.source())
                val src = Buffers.buffer(stream)
                // Primera pasada: solo se leen las dimensiones de la imagen.
                options.inJustDecodeBounds = true
                // The bounds pass and the EXIF pass each read through their own PeekInput wrapper
                // of src. Only the final decode reads src directly and closes it; if an earlier
                // pass fails, src is closed before the error is rethrown.
                val orientation: OrientationInfo = try {
                    val boundsInput = Buffers.buffer(PeekInput(src))
                    BitmapFactory.decodeStream(InputStreamView(boundsInput), null, options)
                    stream.exception?.let { throw it }
                    options.inJustDecodeBounds = false
                    val mimeType = options.outMimeType
                    // Exif policy ordinal 0 skips EXIF, ordinal 1 reads it only for MIME types in
                    // MimeTypes.SUPPORTED, and ordinal 2 always reads it.
                    val readExif = when (request.exifPolicy.ordinal) {
                        0 -> false
                        1 -> mimeType != null && MimeTypes.SUPPORTED.contains(mimeType)
                        2 -> true
                        else -> throw UnexpectedBranchException(0)
                    }
                    val exifOrientation: OrientationInfo = if (readExif) {
                        val exifInput = Buffers.buffer(PeekInput(src))
                        val exif = ExifReader(InputStreamAdapter(InputStreamView(exifInput)))
                        val flipAttribute = exif.attribute("Orientation")
                        // A missing or non-numeric Orientation attribute counts as 1, the standard
                        // EXIF value for no transform.
                        val flipOrientation = if (flipAttribute != null) {
                            try {
                                flipAttribute.intValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so they set the
                        // horizontal flip.
                        val flipHorizontal = flipOrientation == 2 || flipOrientation == 7 ||
                            flipOrientation == 4 || flipOrientation == 5
                        val rotationAttribute = exif.attribute("Orientation")
                        val rotationOrientation = if (rotationAttribute != null) {
                            try {
                                rotationAttribute.intValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Per the EXIF orientation standard, 3 and 4 rotate by 180, 6 and 7 by 90, and
                        // 5 and 8 by 270. Any other value means no rotation.
                        val rotationDegrees = when (rotationOrientation) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        OrientationInfo(flipHorizontal, rotationDegrees)
                    } else {
                        OrientationInfo.NONE
                    }
                    stream.exception?.let { throw it }
                    exifOrientation
                } catch (e: Throwable) {
                    src.close()
                    throw e
                }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val bitmapOptions = request.options
                if (sdkInt >= 26) {
                    val colorSpace = bitmapOptions.colorSpace
                    if (colorSpace != null) {
                        OptionsHelper.setPreferredColorSpace(options, colorSpace)
                    }
                }
                options.inPremultiplied = bitmapOptions.premultiplied
                val rotation = orientation.rotationDegrees
                var config = bitmapOptions.config
                val flipHorizontal = orientation.isFlipped
                // The flip and rotation step draws the bitmap through a Canvas, so a null or
                // hardware config is replaced with ARGB_8888 whenever that step will run.
                if ((flipHorizontal || rotation > 0) && (config == null || BitmapUtils.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha channel, so when the request allows it an ARGB_8888 JPEG
                // is decoded as the smaller RGB_565.
                if (bitmapOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose bounds pass reported RGBA_F16 keeps that wide-gamut config on API
                // 26 and up, unless a hardware bitmap was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val metadata = source.metadata()
                val context = bitmapOptions.context
                val size = bitmapOptions.size
                // Density resources decoded at original size skip sampling and let BitmapFactory
                // scale from the resource density to the display density.
                if (metadata is DensityResource && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // If the bounds pass found no valid dimensions, the image is decoded unsampled
                    // and unscaled.
                    if (outWidth <= 0 || outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        val rotatedWidth: Int
                        val rotatedHeight: Int
                        // Width and height are swapped for 90 or 270 degree rotations, so the
                        // target is compared with the image as it will finally appear.
                        if (rotation != 90 && rotation != 270) {
                            rotatedWidth = outWidth
                            rotatedHeight = outHeight
                        } else {
                            rotatedWidth = outHeight
                            rotatedHeight = outWidth
                        }
                        val scale = bitmapOptions.scale
                        val targetWidth: Int = if (size == TargetSize.ORIGINAL) {
                            rotatedWidth
                        } else {
                            DimensionCalc.toPx(size.width, scale)
                        }
                        val targetHeight: Int = if (size == TargetSize.ORIGINAL) {
                            rotatedHeight
                        } else {
                            DimensionCalc.toPx(size.height, scale)
                        }
                        // The sample sizes are powers of two. For example, a rotated 4000x3000
                        // image with a 1000x1000 target gives highestOneBit(4) = 4 and
                        // highestOneBit(3) = 2. Scale ordinal 0 takes the minimum, 2, and ordinal
                        // 1 takes the maximum, 4.
                        val widthSampleSize = Integer.highestOneBit(rotatedWidth / targetWidth)
                        val heightSampleSize = Integer.highestOneBit(rotatedHeight / targetHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw UnexpectedBranchException(0)
                        }
                        // When the image is smaller than the target, the integer division gives 0
                        // and highestOneBit(0) is 0, so the sample size is raised to 1.
                        if (sampleSize < 1) sampleSize = 1
                        options.inSampleSize = sampleSize
                        // The resize factor is the scaling still needed after sampling. In the
                        // example above, with sample size 2, the factors are 1000/2000 = 0.5 and
                        // 1000/1500 ≈ 0.667. Ordinal 0 takes the maximum, 0.667, so 2000x1500
                        // becomes about 1333x1000.
                        val widthResizeFactor = targetWidth / (rotatedWidth / sampleSize.toDouble())
                        val heightResizeFactor = targetHeight / (rotatedHeight / sampleSize.toDouble())
                        val resizeFactor = when (scale.ordinal) {
                            0 -> Math.max(widthResizeFactor, heightResizeFactor)
                            1 -> Math.min(widthResizeFactor, heightResizeFactor)
                            else -> throw UnexpectedBranchException(0)
                        }
                        // An upscale is dropped when inexact sizes are allowed, leaving the
                        // sampled bitmap as it is.
                        val finalResizeFactor = if (bitmapOptions.allowInexactSize && resizeFactor > 1.0) {
                            1.0
                        } else {
                            resizeFactor
                        }
                        val isScaled = finalResizeFactor == 1.0
                        options.inScaled = !isScaled

                        // The factor is expressed as the ratio inTargetDensity/inDensity. One side
                        // is pinned to Int.MAX_VALUE so the other keeps as much precision as an
                        // Int allows. For example, 0.667 gives inDensity Int.MAX_VALUE and
                        // inTargetDensity about two thirds of that value.
                        if (!isScaled) {
                            if (finalResizeFactor > 1.0) {
                                options.inDensity = BitmapUtils.round(Int.MAX_VALUE / finalResizeFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = BitmapUtils.round(Int.MAX_VALUE * finalResizeFactor)
                            }
                        }
                    }
                }
                var bitmap = src.use {
                    BitmapFactory.decodeStream(InputStreamView(it), null, options)
                }
                stream.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The density is set to the display's after decoding, so the drawable is not
                // scaled again for density when it is drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipHorizontal || rotation > 0) {
                    // The flip and then the rotation are applied around the bitmap centre. The
                    // mapped bounds are then shifted back to the origin. For a 100x50 bitmap
                    // rotated 90 degrees, the rect maps to (25, -25, 75, 75), and a translate of
                    // (-25, 25) puts it at (0, 0, 50, 100).
                    val matrix = Matrix()
                    val matrixWidth = bitmap.width / 2.0f
                    val matrixHeight = bitmap.height / 2.0f
                    if (flipHorizontal) {
                        matrix.postScale(-1.0f, 1.0f, matrixWidth, matrixHeight)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), matrixWidth, matrixHeight)
                    }
                    val f2 = bitmap.width.toFloat()
                    val f3 = bitmap.height.toFloat()
                    val rect = RectF(0.0F, 0.0F, f2, f3)
                    matrix.mapRect(rect)
                    if (rect.left != 0.0F || rect.top != 0.0F) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // The destination takes the post-rotation size, swapping width and height for
                    // 90 and 270 degrees. The source bitmap is recycled once it has been drawn.
                    val dstBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(dstBitmap).drawBitmap(bitmap, matrix, PaintHolder.PAINT)
                    bitmap.recycle()
                    bitmap = dstBitmap
                }
                val resources = context.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // The flag is true when the image was sampled down or density-scaled, meaning the
                // result is not at the source's exact pixel size.
                DecodeResult(bitmapDrawable, options.inSampleSize > 1 || options.inScaled)
            }
            5 -> {
                // The provider's current value is wrapped in a ResultHolder tagged 1.
                val provided = (value as SourceOwner).provider.get()
                ResultHolder(1, provided)
            }
            6 -> {
                (value as Array<*>).iterator()
            }
            7 -> {
                SerialDescriptorImpl.a(value as SerialDescriptorImpl)
            }
            8 -> {
                // The state uses structural equality, so writing an equal string is not treated as
                // a change.
                StateFactory.create(value as String, EqualityPolicy.STRUCTURAL)
            }
            9 -> {
                (value as Action).perform()
                Unit
            }
            10 -> {
                (value as TextInput).update("")
                Unit
            }
        }
    }
}
