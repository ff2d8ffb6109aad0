/*
 * Runs one of several deferred jobs, chosen by an integer kind and applied to an untyped payload,
 * and returns that job's result. Most kinds do one small thing: complete a signal, hand back a
 * value, start a view model or run a nested lambda. Kind 1 builds encrypted storage and falls back
 * to plain preferences on any error. Kind 4 decodes an image stream in a fixed order: a
 * bounds-only pass, an optional EXIF orientation read, choice of pixel config and sampling, the
 * real decode, then a flip or rotation redraw, ending in a g_2 wrapping a BitmapDrawable.
 */
package imagedecode

import B1.V_2
import O1.d_2
import T1.e_2
import T1.g_2
import T1.i_2
import T1.j_2
import T1.l_2
import T1.m_2
import T1.q_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.layout.h_2
import f.d0_2
import g2.f_2
import app.chat.ImageStateHolder
import kotlin.jvm.internal.r_2
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import app.player.PartyViewModel
import player.PlayerViewModel
import app.player.TvPlayerState
import scope.ScopeHolder
import storage.ContextHolder
import t4.C_2
import t4.F_2
import app.animesearch.TagLogger

/**
 * Each kind casts payload to its own expected type, so a payload of the wrong type fails with
 * ClassCastException at the cast.
 */
class DecodeTask(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = payload as ScopeHolder
                holder.signal.complete(Unit)
                Unit
            }
            1 -> {
                val ctx = payload as ContextHolder
                // The try is an expression: it yields the F1.b_2.a result, or the fallback
                // SharedPreferences if anything throws, including the two
                // IllegalArgumentExceptions raised inside it.
                try {
                    val builder = V_2(ctx.context)
                    if (d0_2.a(1) != 0) {
                        throw IllegalArgumentException("Unsupported scheme: AES256_GCM")
                    }
                    if (builder.h != null) {
                        throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                    }
                    // 1 selects the AES256_GCM key scheme
                    builder.f = 1
                    val spec = builder.c()
                    F1.b_2.a(ctx.context, spec)
                } catch (t: Throwable) {
                    // Encrypted storage could not be created: use plain preferences instead
                    ctx.context.getSharedPreferences("donghova_secure_fallback", 0)
                }
            }
            2 -> payload
            3 -> (payload as ImageStateHolder).loader.value
            4 -> {
                val options = BitmapFactory.Options()
                val decoder = payload as e_2
                val request = decoder.a
                val source = request.d()
                val safeSource = T1.b_2(source)
                val bufferedSource = t4.b_2.c(safeSource)
                // The bounds pass reads through a separate C_2 wrapper, not bufferedSource
                // directly; bufferedSource is read for pixels only by the final decode.
                options.inJustDecodeBounds = true
                val bounds = t4.b_2.c(C_2(bufferedSource))
                val boundsStream = F_2(bounds)
                BitmapFactory.decodeStream(boundsStream, null, options)
                // Any exception recorded on safeSource.g is rethrown here and after each later
                // read, so a source failure is not mistaken for bad image data.
                val exception = safeSource.g as Exception?
                if (exception != null) {
                    throw exception
                }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val mimeAllowed = mimeType != null && m_2.a.contains(mimeType)

                // Reads flip and rotation from the EXIF orientation tag of a peeked copy of the stream
                fun readExifInfo(): i_2 {
                    val exifBuffered = t4.b_2.c(C_2(bufferedSource))
                    val exifStream = F_2(exifBuffered)
                    val reader = j_2(exifStream)
                    val reader1 = o1.i_2(reader)
                    // A missing tag, or a value that throws NumberFormatException, counts as
                    // orientation 1, which yields no flip and rotation 0.
                    val orientationTag = reader1.c("Orientation")?.let {
                        try {
                            it.e(reader1.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } ?: 1
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones.
                    val flip = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5
                    val orientationTag1 = reader1.c("Orientation")?.let {
                        try {
                            it.e(reader1.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } ?: 1
                    // Mirrored 7 and 5 pair with 90 and 270, and 4 with 180, so a flip plus
                    // rotation reproduces each of the eight EXIF orientations.
                    val rotation = when (orientationTag1) {
                        6 -> 90
                        7 -> 90
                        3 -> 180
                        4 -> 180
                        8 -> 270
                        5 -> 270
                        else -> 0
                    }
                    return i_2(flip, rotation)
                }

                val safetyIndex = decoder.d.ordinal
                // Ordinal 0 never reads EXIF, 1 reads it only when the MIME type is in m_2.a, and
                // 2 always reads it.
                val finalExifInfo = when (safetyIndex) {
                    0 -> i_2.c
                    1 -> if (!mimeAllowed) i_2.c else readExifInfo()
                    2 -> readExifInfo()
                    else -> throw NoWhenBranchMatchedException()
                }
                val exception1 = safeSource.g as Exception?
                if (exception1 != null) {
                    throw exception1
                }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = decoder.b
                if (sdkInt >= 0x1a) {
                    val colorSpace = requestOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = requestOptions.h
                val rotation = finalExifInfo.b
                val flip = finalExifInfo.a
                var inPreferredConfig = requestOptions.b
                // A flip or rotation forces ARGB_8888 when no config was requested or d_2.C
                // rejects it, because the redraw below creates its target bitmap with the decoded
                // bitmap's config.
                if ((flip || rotation > 0) && (inPreferredConfig == null || d_2.C(inPreferredConfig))) {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // When requestOptions.g is set, JPEGs drop to RGB_565, since JPEG carries no
                // alpha.
                if (requestOptions.g && inPreferredConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                // On API 26 and later a source reporting RGBA_F16 keeps that config unless
                // HARDWARE was asked for.
                options.inPreferredConfig = if (sdkInt >= 0x1a && options.outConfig == Bitmap.Config.RGBA_F16 && inPreferredConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    inPreferredConfig
                }
                val resolution = request.c()
                val isDensity = resolution is q_2
                val context2 = requestOptions.a
                val targetSize = requestOptions.d
                // With a q_2 resolution and targetSize h_2.c, scaling is left to density: the
                // platform scales by inTargetDensity / inDensity, with q_2.i as the source
                // density.
                if (isDensity && targetSize == h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (resolution as q_2).i
                    options.inTargetDensity = context2.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            val customRotation = rotation == 90 || rotation == 270
                            // For 90 or 270 degrees the stored width and height are swapped, so
                            // sizing is measured against the image as it will be shown.
                            val decodeWidth = if (customRotation) outHeight else outWidth
                            val decodeHeight = if (customRotation) outWidth else outHeight
                            val scaleType = requestOptions.e
                            val isOriginal = targetSize == h_2.c
                            val coerceWidth = if (isOriginal) {
                                decodeWidth
                            } else {
                                f_2.e(targetSize.a, scaleType)
                            }
                            val coerceHeight = if (targetSize == h_2.c) {
                                decodeHeight
                            } else {
                                f_2.e(targetSize.b, scaleType)
                            }
                            val widthDivier = decodeWidth / coerceWidth
                            val heightDivider = decodeHeight / coerceHeight
                            // The sample size must be a power of two. Example: 4000x3000 against
                            // 1000x1000 gives dividers 4 and 3, which become powers 4 and 2.
                            val powerWidth = Integer.highestOneBit(widthDivier)
                            val powerHeight = Integer.highestOneBit(heightDivider)
                            // With the example, ordinal 0 takes 2 and ordinal 1 takes 4.
                            var sampleSize = when (scaleType.ordinal) {
                                0 -> Math.min(powerWidth, powerHeight)
                                1 -> Math.max(powerWidth, powerHeight)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // An image smaller than its target gives divider 0, highestOneBit(0)
                            // is 0, and this clamps it to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val scaleX = coerceWidth / (decodeWidth / sampleSize.toDouble())
                            val scaleY = coerceHeight / (decodeHeight / sampleSize.toDouble())
                            // Finishes the resize that sampling left over. Example, ordinal 0 with
                            // sample 2: scaleX 1000/2000 = 0.5, scaleY 1000/1500 = 2/3, and the
                            // max is 2/3. Ordinal 1 with sample 4 gives 1.0 and 1.333, and the min
                            // is 1.0.
                            val totalScale = when (scaleType.ordinal) {
                                0 -> Math.max(scaleX, scaleY)
                                1 -> Math.min(scaleX, scaleY)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // When requestOptions.f is set, any upscale is capped to 1.0.
                            val resolvedScale = if (!requestOptions.f || totalScale <= 1.0) totalScale else 1.0
                            options.inScaled = resolvedScale != 1.0
                            if (resolvedScale != 1.0) {
                                if (resolvedScale > 1.0) {
                                    // The scale is encoded as a ratio of two densities, with
                                    // Int.MAX_VALUE as the fixed side to keep precision. For 2/3:
                                    // inDensity Int.MAX_VALUE, inTargetDensity round(2147483647 *
                                    // 2/3) = 1431655765.
                                    options.inDensity = (Int.MAX_VALUE / resolvedScale).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * resolvedScale).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes bufferedSource after the decode, whether it succeeds or throws.
                var decodedBitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(F_2(it), null, options)
                }
                val exception2 = safeSource.g as Exception?
                if (exception2 != null) {
                    throw exception2
                }
                if (decodedBitmap == null) {
                    throw IllegalStateException(
                        """BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."""
                    )
                }
                // Stamped with the device density so the drawable reports the decoded pixel size
                // and is not rescaled again.
                decodedBitmap.density = context2.resources.displayMetrics.densityDpi
                // Apply the EXIF flip and rotation by redrawing into a new bitmap
                if (flip || rotation > 0) {
                    val matrix = Matrix()
                    // Example: a 400x300 bitmap rotated 90 degrees about (200, 150) maps to left
                    // 50, top -50, width 300 and height 400. The translation below moves it to the
                    // origin of a 300x400 target.
                    val centerX = decodedBitmap.width / 2.0f
                    val centerY = decodedBitmap.height / 2.0f
                    if (flip) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val sourceRect = RectF(
                        0.0f,
                        0.0f,
                        decodedBitmap.width.toFloat(),
                        decodedBitmap.height.toFloat()
                    )
                    matrix.mapRect(sourceRect)
                    if (sourceRect.left != 0.0f || sourceRect.top != 0.0f) {
                        matrix.postTranslate(-sourceRect.left, -sourceRect.top)
                    }
                    val targetBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            decodedBitmap.width,
                            decodedBitmap.height,
                            decodedBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodedBitmap.height,
                            decodedBitmap.width,
                            decodedBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    val canvas = Canvas(targetBitmap)
                    canvas.drawBitmap(decodedBitmap, matrix, l_2.a)
                    // The source bitmap is recycled once it has been drawn and is not referenced
                    // again.
                    decodedBitmap.recycle()
                    decodedBitmap = targetBitmap
                }
                val imageDrawable = BitmapDrawable(
                    context2.resources,
                    decodedBitmap
                )
                // Tells the caller whether the result is smaller or larger than the
                // full-resolution image, through sampling or density scaling.
                val hasSampled = options.inSampleSize > 1 || options.inScaled
                // This g_2 is the value returned for kind 4.
                g_2(imageDrawable, hasSampled)
            }
            5 -> {
                // Runs a nested lambda only for its effect; its return value is discarded and Unit
                // returned.
                val job = payload as () -> Any?
                job.invoke()
                Unit
            }
            6 -> {
                val state = payload as PartyViewModel
                state.start()
                Unit
            }
            7 -> {
                val vm = payload as PlayerViewModel
                val state = vm.uiState.value as TvPlayerState
                // Reloads from the current state's episodeId, or from vm.videoId when that is
                // null. The cast throws if uiState does not hold a TvPlayerState.
                vm.loadVideo(state.episodeId ?: vm.videoId)
                Unit
            }
            8 -> {
                val vm = payload as TagLogger
                vm.log("")
                Unit
            }
            // Kind 9 returns whatever r_2.h gives for the array payload.
            9 -> r_2.h(payload as Array<Any?>)

            else -> SerialDescriptorImpl.a(payload as SerialDescriptorImpl)
        }
    }
}
