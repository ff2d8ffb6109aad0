/*
 * Gives offset-lookup subclasses a shared base and gathers static helpers for icons, HTTP caching,
 * text styling, preconditions, geometry, bitmaps and emoji setup. Subclasses supply only the two
 * break finders; the four C0.f_2 overrides are built on them, and the outer two need a second
 * break beyond the first. Only two pieces of shared state exist: the memoised icon in
 * highQualityIconCache, and the locale list cached inside H0.d_2.a, which resolveDefaults reads
 * and rewrites under that cache's lock. No helper needs another to run first.
 */
package app.util

import B.k0_2

import F0.C_2
import F0.y_2
import F0.z_2

import G0.D_2

import J.Z0_2
import J.t_2

import V.p_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.LocaleList
import android.util.Base64
import android.util.Log
import android.view.inputmethod.ExtractedText

import androidx.compose.ui.text.H
import androidx.compose.ui.text.I
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.Q_2

import c0.G_2
import c0.Y_2
import c0.b0_2

import http.client.s_2

import java.util.Collections

import o.W_2
import o.y0_2

import o3.u_2

import player.HdrMode
import player.QualityParser
import player.QualityPreference

import q2.w_2

/**
 * Subclasses implement findFollowingBreak and findPrecedingBreak returning -1 when no break
 * exists; the overrides below depend on that sentinel.
 */
abstract class AppUtils : C0.f_2 {
    /**
     * Returns the preceding break only when yet another break exists before it. With breaks at 0,
     * 5 and 10, and findPrecedingBreak(0) giving -1: i(7) finds 5, sees 0 before it and returns 5;
     * i(3) finds 0, sees nothing before it and returns -1.
     */
    override fun i(offset: Int): Int = findPrecedingBreak(offset).takeUnless { it == -1 || findPrecedingBreak(it) == -1 } ?: -1
    /**
     * Mirror of i going forward: the following break is returned only if one more break follows
     * it, otherwise -1.
     */
    override fun j(offset: Int): Int = findFollowingBreak(offset).takeUnless { it == -1 || findFollowingBreak(it) == -1 } ?: -1
    /**
     * l and m pass straight through to the break finders, so they return -1 exactly when the
     * finder does.
     */
    override fun l(offset: Int): Int = findFollowingBreak(offset)
    override fun m(offset: Int): Int = findPrecedingBreak(offset)
    abstract fun findFollowingBreak(offset: Int): Int
    abstract fun findPrecedingBreak(offset: Int): Int
    abstract fun getSourceText(): String
    companion object {
    /**
     * Collections.singletonList gives an immutable list, so callers that add or remove elements
     * get UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> listOfOne(value: T): List<T> = Collections.singletonList(value)
    const val DEFAULT_FLAGS = 0
    @JvmField
    var mainThread: Thread? = null
    const val DEFAULT_MODE = 0
    const val DEFAULT_STATE = 0
    // Used as the line break value when a paragraph style leaves it unspecified.
    @JvmField
    val PACKED_VERSION: Int = 66305
    @JvmField
    var cachedFallbackIcon: i0.e_2? = null
    /**
     * Filled on the first getHighQualityIcon call and returned by every later call; nothing here
     * resets it.
     */
    @JvmField
    var highQualityIconCache: i0.e_2? = null
        /**
         * Builds the 24 by 24 vector named "Rounded.HighQuality" once and stores it in
         * highQualityIconCache; later calls skip the building entirely.
         */
        @JvmStatic
        fun getHighQualityIcon(): i0.e_2 {
            highQualityIconCache?.let { return it }
            val builder = i0.d_2("Rounded.HighQuality", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = b0_2(c0.u_2.b)
                 // The path commands form four groups, each ended by a g() call; relative and
                 // absolute coordinates are mixed, so changing one value shifts every later
                 // relative point of that group.
                 val path = Z0_2(3)
                    path.n(19.0f, 4.0f)
                    path.l(5.0f, 4.0f)
                    path.i(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.t(12.0f)
                    path.i(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.k(14.0f)
                    path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.l(21.0f, 6.0f)
                    path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.g()
                    path.n(10.25f, 15.0f)
                    path.i(-0.41f, 0.0f, -0.75f, -0.34f, -0.75f, -0.75f)
                    path.l(9.5f, 13.0f)
                    path.k(-2.0f)
                    path.t(1.25f)
                    path.i(0.0f, 0.41f, -0.34f, 0.75f, -0.75f, 0.75f)
                    path.o(6.0f, 14.66f, 6.0f, 14.25f)
                    path.t(-4.5f)
                    path.i(0.0f, -0.41f, 0.34f, -0.75f, 0.75f, -0.75f)
                    path.p(0.75f, 0.34f, 0.75f, 0.75f)
                    path.t(1.75f)
                    path.k(2.0f)
                    path.l(9.5f, 9.75f)
                    path.i(0.0f, -0.41f, 0.34f, -0.75f, 0.75f, -0.75f)
                    path.p(0.75f, 0.34f, 0.75f, 0.75f)
                    path.t(4.5f)
                    path.i(0.0f, 0.41f, -0.34f, 0.75f, -0.75f, 0.75f)
                    path.g()
                    path.n(18.0f, 14.0f)
                    path.i(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.k(-0.75f)
                    path.t(0.75f)
                    path.i(0.0f, 0.41f, -0.34f, 0.75f, -0.75f, 0.75f)
                    path.p(-0.75f, -0.34f, -0.75f, -0.75f)
                    path.l(14.75f, 15.0f)
                    path.l(14.0f, 15.0f)
                    path.i(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    path.t(-4.0f)
                    path.i(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.k(3.0f)
                    path.i(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.t(4.0f)
                    path.g()
                    path.n(14.5f, 13.5f)
                    path.k(2.0f)
                    path.t(-3.0f)
                    path.k(-2.0f)
                    path.t(3.0f)
                    path.g()
            // The finished path is attached to the builder with the b0_2 fill before builder.b()
            // produces the icon that gets cached.
            i0.d_2.a(builder, path.e, fill)
            return builder.b().also { highQualityIconCache = it }
        }
        @JvmStatic
        fun parseCacheControl(headers: s_2): d4.c_2 {
            var canCache = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (i in 0 until headers.size()) {
                val fieldName = headers.k(i)
                val value = headers.s(i)
                when {
                    fieldName.equals("Cache-Control", ignoreCase = true) -> {
                        // A second Cache-Control field clears canCache, so the raw text is dropped
                        // at the end while directives from both fields still count.
                        if (headerValue == null) { headerValue = value } else { canCache = false }
                    }
                    fieldName.equals("Pragma", ignoreCase = true) -> {
                        canCache = false
                    }
                    else -> continue
                }
                var pos = 0
                // Example "max-age=60, private": the name stops at '=', the value runs to the
                // comma and becomes "60"; the next pass starts on the comma and yields an empty
                // name that matches nothing; the last pass reads " private", trimmed to "private".
                while (pos < value.length) {
                    val tokenStart = pos
                    var end = pos
                    while (end < value.length && value[end] !in "=,;") {
                        end++
                    }
                    val rawName = value.substring(tokenStart, end)
                    val directiveName = rawName.trim()
                    val paramValue: String?
                    if (end == value.length || value[end] == ',' || value[end] == ';') {
                        end++
                        pos = end
                        paramValue = null
                    } else {
                        // A directive with '=' skips the '=' and any spaces or tabs before its
                        // value.
                        end++
                        while (end < value.length && (value[end] == ' ' || value[end] == '\t')) {
                            end++
                        }
                        // A quoted value runs to the next '"'; if there is none it takes the rest
                        // of the string and pos passes the end, finishing the loop.
                        if (end < value.length && value[end] == '"') {
                            // Quoted string
                            end++
                            val closeQuote = value.indexOf('"', end).let { if (it == -1) value.length else it }
                            paramValue = value.substring(end, closeQuote)
                            pos = closeQuote + 1
                        } else {
                            // Unquoted values end at the next ',' or ';', which is left for the
                            // next pass to step over.
                            pos = end
                            while (pos < value.length && value[pos] !in ",;") {
                                pos++
                            }
                            paramValue = value.substring(end, pos).trim()
                        }
                    }
                    // Directive names match case-insensitively; unknown names are ignored.
                    // max-stale passes Int.MAX_VALUE rather than -1 along with its value to
                    // e4.c_2.z.
                    if ("no-cache".equals(directiveName, ignoreCase = true)) { noCache = true }
                    else if ("no-store".equals(directiveName, ignoreCase = true)) { noStore = true }
                    else if ("max-age".equals(directiveName, ignoreCase = true)) { maxAgeSeconds = e4.c_2.z(-1, paramValue) }
                    else if ("s-maxage".equals(directiveName, ignoreCase = true)) { sMaxAgeSeconds = e4.c_2.z(-1, paramValue) }
                    else if ("private".equals(directiveName, ignoreCase = true)) { isPrivate = true }
                    else if ("public".equals(directiveName, ignoreCase = true)) { isPublic = true }
                    else if ("must-revalidate".equals(directiveName, ignoreCase = true)) { mustRevalidate = true }
                    else if ("max-stale".equals(directiveName, ignoreCase = true)) { maxStaleSeconds = e4.c_2.z(Int.MAX_VALUE, paramValue) }
                    else if ("min-fresh".equals(directiveName, ignoreCase = true)) { minFreshSeconds = e4.c_2.z(-1, paramValue) }
                    else if ("only-if-cached".equals(directiveName, ignoreCase = true)) { onlyIfCached = true }
                    else if ("no-transform".equals(directiveName, ignoreCase = true)) { noTransform = true }
                    else if ("immutable".equals(directiveName, ignoreCase = true)) { immutable = true }
                }
            }
            // Only the raw text is discarded here; the parsed flags are kept.
            if (!canCache) headerValue = null
            return d4.c_2(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds,
                isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds,
                onlyIfCached, noTransform, immutable, headerValue)
        }
        // Remembers a scroll state through the given composer, restoring it with the scroll state saver.
        @JvmStatic
        fun rememberScrollState(composer: t_2): y0_2 {
            val inputs = arrayOf<Any>()
            val saver = y0_2.i
            // A new W_2(0, 2) is made and stored with composer.B only when composer.i(0) is true
            // or composer.g() returns J.s_2.a; otherwise the stored object is reused as the
            // initial value.
            val changed = composer.i(0)
            var initial = composer.g()
            if (changed || initial === J.s_2.a) {
                initial = W_2(0, 2)
                composer.B(initial)
            }
            return a.a_2.z(inputs, saver, initial as G3.a_2, composer, 0, 4) as y0_2
        }
        // Fills every unspecified span and paragraph attribute with its default value.
        @JvmStatic
        fun resolveDefaults(style: Q_2, layoutDirection: N0.n_2): Q_2 {
            val spanStyle: H = style.a
            val foreground = spanStyle.a.g(I.f)
            val fontSize = if (a.a_2.x(spanStyle.b)) J_2.a_4 else spanStyle.b
            val fontWeight = spanStyle.c ?: C_2.j
            val fontStyle = y_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = z_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: F0.q_2.e
            val fontFeatureSettings = spanStyle.g ?: ""
            val letterSpacing = if (a.a_2.x(spanStyle.h)) J_2.b else spanStyle.h
            val baselineShift = L0.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: L0.l_2.c
            // Only a missing locale list triggers the shared cache; an explicit list passes
            // through unchanged.
            var localeList = spanStyle.k
            if (localeList == null) {
                val cache = H0.d_2.a
                val platformList = LocaleList.getDefault()
                // The cached list is rebuilt when absent or when the platform LocaleList is a
                // different object than last time (identity, not equality), wrapping each platform
                // locale in H0.a_2.
                synchronized(cache.h) {
                    localeList = cache.g as H0.b_2?
                    if (localeList == null || platformList !== cache.f_3) {
                        val size = platformList.size()
                        val locales = ArrayList<H0.a_2>(size)
                        for (index in 0 until size) {
                            locales.add(H0.a_2(platformList.get(index)))
                        }
                        localeList = H0.b_2(locales)
                        cache.f_3 = platformList
                        cache.g = localeList
                    }
                }
            }
            // A background equal to 16L is replaced by J_2.c; any other value is kept.
            val background = if (spanStyle.l == 16L) J_2.c else spanStyle.l
            val textDecoration = spanStyle.m ?: L0.h_2.b
            val shadow = spanStyle.n ?: Y_2.d
            val drawStyle = spanStyle.o ?: e0.j_2.b
            val resolvedSpan = H(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow, drawStyle)
            val paragraphStyle = style.b
            // Int.MIN_VALUE marks an unset alignment, which becomes 5.
            val textAlign = if (paragraphStyle.a == Int.MIN_VALUE) 5 else paragraphStyle.a
            // Direction 3 and an unset direction both depend on layout direction: 3 maps ordinal 0
            // to 4 and ordinal 1 to 5; Int.MIN_VALUE maps ordinal 0 to 1 and ordinal 1 to 2. Any
            // other ordinal throws J1.c_2.
            val textDirection = when (paragraphStyle.b) {
                3 -> when (layoutDirection.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw J1.c_2()
                }
                Int.MIN_VALUE -> when (layoutDirection.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw J1.c_2()
                }
                else -> paragraphStyle.b
            }
            val lineHeight = if (a.a_2.x(paragraphStyle.c)) androidx.compose.ui.text.z_2.a_4 else paragraphStyle.c
            val textIndent = paragraphStyle.d ?: L0.m_2.c
            // A zero line break value is treated as unset; unset hyphens (Int.MIN_VALUE) become 1.
            // Fields e and f are copied without change.
            val lineBreak = if (paragraphStyle.g == 0) PACKED_VERSION else paragraphStyle.g
            val hyphens = if (paragraphStyle.h == Int.MIN_VALUE) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i ?: L0.n_2.c
            val resolvedParagraph = androidx.compose.ui.text.y_2(textAlign, textDirection, lineHeight, textIndent,
                paragraphStyle.e, paragraphStyle.f, lineBreak, hyphens, textMotion)
            return Q_2(resolvedSpan, resolvedParagraph, style.c)
        }
        /**
         * After builder.w() and setting g, an empty builder (f of zero or less) is swapped for the
         * shared q3.b_2.h instance, so callers may get a different object back.
         */
        @JvmStatic
        fun finishBuilder(builder: q3.b_2): q3.b_2 { builder.w(); builder.g = true; return if (builder.f > 0) builder else q3.b_2.h }
        /**
         * Reads three bytes from the low end: strategy, strictness, word break. For 0x20302 the
         * low byte 2 gives Strategy.HighQuality, the next byte 3 gives Strictness.Normal and the
         * third byte 2 gives WordBreak.Phrase. Unknown byte values print "Invalid".
         */
        @JvmStatic
        fun Int.describeLineBreak(): String {
            val strategyName = when (this and 0xff) { 1 -> "Strategy.Simple"; 2 -> "Strategy.HighQuality"; 3 -> "Strategy.Balanced"; 0 -> "Strategy.Unspecified"; else -> "Invalid" }
            val strictnessName = when ((this shr 8) and 0xff) { 1 -> "Strictness.None"; 2 -> "Strictness.Loose"; 3 -> "Strictness.Normal"; 4 -> "Strictness.Strict"; 0 -> "Strictness.Unspecified"; else -> "Invalid" }
            val wordBreakName = when ((this shr 16) and 0xff) { 1 -> "WordBreak.None"; 2 -> "WordBreak.Phrase"; 0 -> "WordBreak.Unspecified"; else -> "Invalid" }
            return "LineBreak(strategy=$strategyName, strictness=$strictnessName, wordBreak=$wordBreakName)"
        }
        @JvmStatic
        fun scrollModifier(modifier: p_2, scrollState: y0_2): p_2 = V.r_2.a(modifier, androidx.compose.foundation.f_2(scrollState))
        /**
         * The painter size comes from image.b() and image.a(), and the filter quality is written
         * into the painter after construction.
         */
        @JvmStatic
        fun createBitmapPainter(image: G_2, filterQuality: Int): h0.a_2 {
            val size = O1.d_2.a(image.b(), image.a())
            val painter = h0.a_2(image, size)
            painter.l = filterQuality
            return painter
        }
        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // The mask keeps a negative second value from sign-extending into the high half: -1.0f
            // has raw bits 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000 before the mask
            // trims it. packFloats(1.0f, 2.0f) gives 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }
        /**
         * Reports the whole text as changed, since a partialStartOffset of -1 means the full text,
         * and sets FLAG_SINGLE_LINE only when the text holds no newline.
         */
        @JvmStatic
        fun D_2.toExtractedText(): ExtractedText { val source = this; return ExtractedText().apply { text = source.a.a; startOffset = 0; partialEndOffset = source.a.a.length; partialStartOffset = -1; selectionStart = P_2.e(source.b); selectionEnd = P_2.d(source.b); flags = if ('\n' !in source.a.a) ExtractedText.FLAG_SINGLE_LINE else 0 } }
        /**
         * Left and top come straight from the offset; right and bottom add the two size components
         * to them, so offset (10, 20) with size (30, 40) gives (10, 20, 40, 60).
         */
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): b0.d_2 {
            val left = b0.c_2.d(offset)
            val top = b0.c_2.e(offset)
            val right = b0.f_2.d(size) + b0.c_2.d(offset)
            val bottom = b0.f_2.b(size) + b0.c_2.e(offset)
            return b0.d_2(left, top, right, bottom)
        }
        /**
         * Builds the message only; a negative index is reported before size is checked, so a
         * negative size throws only when the index is non-negative.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return w_2.v("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(androidx.recyclerview.widget.e_2.k(size, "negative size: "))
            }
            return w_2.v("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) { if (!condition) throw IllegalArgumentException(message) }
        @JvmStatic
        fun checkArgumentWithValue(condition: Boolean, template: String?, value: Long) { if (!condition) throw IllegalArgumentException(w_2.v(template, value)) }
        /**
         * Element indexes must lie in 0 until size; index 3 with size 3 fails with the "must be
         * less than size" message.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(androidx.recyclerview.widget.e_2.k(size, "negative size: "))
                }
                message = w_2.v("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = w_2.v("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }
        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) { if (reference == null) throw NullPointerException(message) }
        /**
         * Position indexes may equal size, so index 3 with size 3 passes here but fails
         * checkElementIndex.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }
        /**
         * The message names the first bad value: start out of range first, then end out of range,
         * then end before start. Start 2, end 1, size 5 reports end less than start; start 6 with
         * size 5 reports the start index.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) w_2.v("end index (%s) must not be less than start index (%s)", end, start)
                        else badPositionIndex(end, size, "end index")
                    } else badPositionIndex(start, size, "start index")
                )
            }
        }
        @JvmStatic
        fun checkState(message: String, condition: Boolean) { if (!condition) throw IllegalStateException(message) }
        // Whether the position lies inside the attached node's bounds in root coordinates.
        @JvmStatic
        fun parseInsets(node: Y.c_2, position: Long): Boolean {
            // Returns false unless both node.G0().q and the coordinator's P.q are true.
            if (node.G0().q) {
                val coordinator = u0.h_2.r(node).A.b
                if (coordinator.P.q) {
                    val size = coordinator.g
                    val origin = coordinator.b0(0L)
                    val left = b0.c_2.d(origin)
                    val top = b0.c_2.e(origin)
                    // The size packs width in its high 32 bits and height in its low 32 bits. Both
                    // edges are inclusive: with origin (10, 10) and size 100 by 50, x 110 passes
                    // but y 61 fails.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = b0.c_2.d(position)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = b0.c_2.e(position)
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        /**
         * Returns the drawable's own bitmap when it can, otherwise renders the drawable into a new
         * bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: c2.h_2, scale: c2.g_2, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val existing = drawable.bitmap
                // A null config, or one for which O1.d_2.C is true, is compared as ARGB_8888; a
                // mismatch forces a fresh render.
                if (existing.config == (if (config != null && !O1.d_2.C(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return existing
                    }
                    // Without allowInexactSize the bitmap is reused only when I3.a_2.h returns
                    // exactly 1.0; the original size c2.h_2.c uses the bitmap's own dimensions as
                    // the target.
                    val original = c2.h_2.c
                    if (I3.a_2.h(existing.width, existing.height,
                            if (size == original) existing.width else g2.f_2.e(size.a, scale),
                            if (size == original) existing.height else g2.f_2.e(size.b, scale), scale) == 1.0) {
                        return existing
                    }
                }
            }
            // Drawable.mutate returns this same drawable, so the bounds changed below belong to
            // the caller's object.
            val clonedDrawable = drawable.mutate()
            val intrinsicWidth = if (clonedDrawable is BitmapDrawable) (clonedDrawable.bitmap?.width ?: clonedDrawable.intrinsicWidth) else clonedDrawable.intrinsicWidth
            // A drawable with no intrinsic size, such as one reporting -1, is treated as 512
            // pixels on that side before scaling.
            val defaultWidth = if (intrinsicWidth <= 0) 512 else intrinsicWidth
            val intrinsicHeight = if (clonedDrawable is BitmapDrawable) (clonedDrawable.bitmap?.height ?: clonedDrawable.intrinsicHeight) else clonedDrawable.intrinsicHeight
            val defaultHeight = if (intrinsicHeight <= 0) 512 else intrinsicHeight
            val original = c2.h_2.c
            // The factor from I3.a_2.h multiplies both base sides, and I3.a_2.B turns each product
            // into the integer bitmap size.
            val scaleFactor = I3.a_2.h(defaultWidth, defaultHeight,
                if (size == original) defaultWidth else g2.f_2.e(size.a, scale),
                if (size == original) defaultHeight else g2.f_2.e(size.b, scale), scale)
            val scaledWidth = I3.a_2.B(defaultWidth * scaleFactor)
            val scaledHeight = I3.a_2.B(scaleFactor * defaultHeight)
            val bitmapConfig = if (config == null || O1.d_2.C(config)) Bitmap.Config.ARGB_8888 else config
            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, bitmapConfig)
            val left = clonedDrawable.bounds.left
            val top = clonedDrawable.bounds.top
            val right = clonedDrawable.bounds.right
            val bottom = clonedDrawable.bounds.bottom
            // The drawable is drawn at the full bitmap size and its old bounds are put back
            // afterwards so the caller's layout is unaffected.
            clonedDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
            clonedDrawable.draw(Canvas(bitmap))
            clonedDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }
        // Builds the image loader with lazily created components and an empty component registry.
        @JvmStatic
        fun createImageLoader(context: Context): Q1.q_2 {
            // Both cache entries wrap Q1.f_2 around the same builder, with selector 0 and 1; the
            // registry starts with five empty lists.
            val builder = Q1.g_2(context)
            val memoryCacheLazy = u_2.i(Q1.f_2(builder, 0))
            val diskCacheLazy = u_2.i(Q1.f_2(builder, 1))
            val callFactoryLazy = u_2.i(B4.i_2(1))
            val registry = Q1.c_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            return Q1.q_2(builder.a, builder.b, memoryCacheLazy, diskCacheLazy, callFactoryLazy, registry, builder.c)
        }
        // Looks up a system emoji font provider and builds a font request for it.
        @JvmStatic
        fun createEmojiConfig(context: Context): androidx.emoji2.text.z_2? {
            // API 28 and later use a different verifier class; both are constructed with 13 and
            // used only to read the provider's signatures.
            val verifier: E4.c_2 = if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c_2(13) else E4.c_2(13)
            val packageManager = context.packageManager
            m0.c_2.q(packageManager, "Package manager required to locate emoji font provider")
            val resolveInfos = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            var providerInfo: ProviderInfo? = null
            // Takes the first resolved provider whose application has flag bit 1 set,
            // ApplicationInfo.FLAG_SYSTEM, so providers from non-system apps are skipped.
            for (resolveInfo in resolveInfos) {
                val info = resolveInfo.providerInfo ?: continue
                val appInfo = info.applicationInfo
                if (appInfo != null && (appInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            // The request holds the authority, package, a fixed query string and a single
            // certificate set built from every signature's bytes.
            val config: androidx.core.provider.e_2? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = verifier.i(packageManager, packageName)
                    val byteArrays = ArrayList<ByteArray>()
                    for (sig in signatures) {
                        byteArrays.add(sig.toByteArray())
                    }
                    androidx.core.provider.e_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(byteArrays))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that disappears between query and signature lookup is logged with
                    // Log.wtf and yields null rather than an exception.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else null
            // Returns null when no system provider was found or its signatures could not be read.
            return if (config != null) androidx.emoji2.text.z_2(androidx.emoji2.text.y_2(context, config)) else null
        }
        /**
         * Produces a packed constraint whose upper width lies between the incoming minimum and
         * maximum, capped at 262142, and whose height is capped by the incoming height limit.
         */
        @JvmStatic
        fun computeConstraints(constraints: Long, softWrap: Boolean, overflow: Int, preferredWidth: Float): Long {
            // Width is unbounded when wrapping is off and overflow is not 2, or when
            // N0.a_2.d(constraints) is false; otherwise the incoming maximum is used.
            var maxSize = if (!softWrap && overflow != 2 || !N0.a_2.d(constraints)) Int.MAX_VALUE else N0.a_2.h(constraints)
            // When the minimum differs from maxSize, the preferred width result is clamped into
            // that range, so 500 with bounds 0 to 300 becomes 300.
            if (N0.a_2.j(constraints) != maxSize) {
                maxSize = k0_2.k(preferredWidth).coerceIn(N0.a_2.j(constraints), maxSize)
            }
            val heightLimit = N0.a_2.g(constraints)
            val minWidth = Math.min(0, 262142)
            // An unbounded width stays Int.MAX_VALUE; a finite one above 262142, such as 300000,
            // is cut to 262142.
            val maxWidth = if (maxSize == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxSize, 262142)
            val maxHeight = m0.c_2.j(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
            val cappedHeight = if (heightLimit != Int.MAX_VALUE) Math.min(maxHeight, heightLimit) else Int.MAX_VALUE
            return m0.c_2.a(minWidth, maxWidth, Math.min(maxHeight, 0), cappedHeight)
        }
        /**
         * Folds the high half into the low half: (1L shl 32) or 1L gives 0x100000001 xor 0x1,
         * whose low 32 bits are 0.
         */
        @JvmStatic
        fun longHashCode(value: Long): Int = (value xor (value ushr 32)).toInt()
    }
}
