/*
 * Gathers font, shape and JCA-lookup behaviour behind many interfaces, and the constructor kind
 * picks the variant that several overrides use. The companion holds static helpers: a
 * piecewise-linear size mapper, two typeface builders and gradient brush builders that callbacks
 * such as SwitchLambda call. resolveFamily tries a weight-suffixed family name first and falls
 * back to the plain name through createTypefaceCompat. resolveResource builds a typeface from no
 * family name. The shared static instance field is never assigned inside this class.
 */
package app.font

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.support.v4.media.session.h_2
import c0.Z_2
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

open class TypefaceFactory(val kind: Int) : FontSource, TypefaceResolver, F4.a_2, F4.e_2, F4.g_2, n0.a_2,
    a2.e_2, androidx.emoji2.text.m_2, s1.b_2, Z_2, com.google.crypto.tink.subtle.m_2 {

    companion object {
        @JvmField
        var instance: TypefaceFactory? = null

        /** Maps [value] through the [fromSizes] to [toSizes] table, interpolating linearly between steps. */
        @JvmStatic
        fun interpolate(value: Float, fromSizes: FloatArray, toSizes: FloatArray): Float {
            // fromSizes must be sorted ascending and non-empty for binarySearch to work, and
            // toSizes must be at least as long.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var index = Arrays.binarySearch(fromSizes, abs)
            if (index >= 0) {
                return signum * toSizes[index]
            }
            index++
            val insertion = -index
            val lower = insertion - 1
            // Past the last step the ratio lastTo / lastFrom is applied linearly. With fromSizes
            // [10, 20] and toSizes [15, 30], a value of 40 gives 30 / 20 * 40 = 60.
            if (lower >= fromSizes.size - 1) {
                val lastFrom = fromSizes[fromSizes.size - 1]
                val lastTo = toSizes[fromSizes.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            // Below the first step the mapping runs from the origin, so with the same tables a
            // value of 5 maps to 7.5.
            if (lower == -1) {
                endFrom = fromSizes[0]
                endTo = toSizes[0]
                startFrom = 0.0f
                startTo = 0.0f
            } else {
                startFrom = fromSizes[lower]
                endFrom = fromSizes[insertion]
                startTo = toSizes[lower]
                endTo = toSizes[insertion]
            }
            val fraction = if (startFrom == endFrom) 0.0f else (abs - startFrom) / (endFrom - startFrom)
            // Between steps the fraction is clamped to [0, 1]. A value of -15 gives fraction 0.5
            // and (15 * 0.5 + 15) * -1 = -22.5.
            return ((endTo - startTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + startTo) * signum
        }

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // Normal style, normal weight and no family name return the shared default typeface.
            // Style 1 means italic.
            return if (style == 0 && weight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                Typeface.DEFAULT
            } else {
                // A null family starts from the default typeface, while an empty non-null name is
                // still passed to Typeface.create.
                Typeface.create(
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                    weight.weight,
                    style == 1
                )
            }
        }

        @JvmStatic
        fun createTypefaceCompat(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // Uses the same default shortcut as createTypeface, but maps style and weight to a
            // single style code through h_2.o instead of passing an exact weight.
            return if (style == 0 && weight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                Typeface.DEFAULT
            } else {
                val androidStyle = h_2.o(style, weight)

                if (familyName.isNullOrEmpty()) {
                    Typeface.defaultFromStyle(androidStyle)
                } else {
                    Typeface.create(familyName, androidStyle)
                }
            }
        }

        @JvmStatic
        fun horizontalGradient(unused: Int, colors: List<*>): c0.I {
            val start = m4.k_2.a(0.0f, 0.0f)
            val end = m4.k_2.a(Float.POSITIVE_INFINITY, 0.0f)
            return c0.I(colors, null, start, end)
        }

        @JvmStatic
        fun radialGradient(colors: List<*>, center: Long, radius: Float, defaults: Int): c0.U_2 {
            // Bit 2 of [defaults] selects the unspecified offset as center.
            val resolvedCenter = if ((defaults and 2) != 0) 9205357640488583168L else center
            return c0.U_2(colors, resolvedCenter, radius)
        }

        @JvmStatic
        fun verticalGradient(colors: List<*>): c0.I {
            val start = m4.k_2.a(0.0f, 0.0f)
            val end = m4.k_2.a(0.0f, Float.POSITIVE_INFINITY)
            return c0.I(colors, null, start, end)
        }

        @JvmStatic
        fun verticalGradientOf(colorStops: Array<Pair<*, *>>): c0.I {
            // Each pair's first must be a Number offset and its second a c0.u_2 color, or the
            // casts throw. The two lists end up the same length.
            val stops = Arrays.copyOf(colorStops, colorStops.size)
            val start = m4.k_2.a(0.0f, 0.0f)
            val end = m4.k_2.a(0.0f, Float.POSITIVE_INFINITY)
            val colors = ArrayList<c0.u_2>(stops.size)
            for (stop in stops) {
                val color = (stop.second as c0.u_2).a
                colors.add(c0.u_2(color))
            }
            val offsets = ArrayList<Float>(stops.size)
            for (stop in stops) {
                offsets.add((stop.first as Number).toFloat())
            }
            return c0.I(colors, offsets, start, end)
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun a(s: String, provider: Provider?): Any {
        // The kind chooses the JCA engine class: 23 to 28 give Cipher through MessageDigest, and
        // every other kind gives Signature. A null provider uses the default provider search.
        return when (kind) {
            23 -> if (provider == null) Cipher.getInstance(s) else Cipher.getInstance(s, provider)
            24 -> if (provider == null) KeyAgreement.getInstance(s) else KeyAgreement.getInstance(s, provider)
            25 -> if (provider == null) KeyFactory.getInstance(s) else KeyFactory.getInstance(s, provider)
            26 -> if (provider == null) KeyPairGenerator.getInstance(s) else KeyPairGenerator.getInstance(s, provider)
            27 -> if (provider == null) Mac.getInstance(s) else Mac.getInstance(s, provider)
            28 -> if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(s, provider)
            else -> if (provider == null) Signature.getInstance(s) else Signature.getInstance(s, provider)
        }
    }

    override fun b(size: Long, layoutDirection: N0.n_2, density: N0.b_2): c0.N_2 {
        // Ignores layout direction and density, and builds from a zero offset and the given size.
        return c0.L_2(q2.v_2.d(0L, size))
    }

    override fun c(): Boolean {
        return true
    }

    override fun resolveFamily(family: FontFamilySpec, weight: FontWeight, style: Int): Typeface {
        when (kind) {
            // Kind 1 passes the exact weight through, and other kinds try a suffixed family name.
            1 -> return createTypeface(family.name, weight, style)
            else -> {
                var name = family.name
                // Weight divided by 100 picks the suffix: 0–1 thin, 2–3 light, 5 medium, 8–10
                // black, and 4, 6 or 7 none. For example, 300 gives "-light".
                val bucket = weight.weight / 100
                if (bucket >= 0 && bucket < 2) {
                    name = name + "-thin"
                } else if (2 <= bucket && bucket < 4) {
                    name = name + "-light"
                } else if (bucket != 4) {
                    if (bucket == 5) {
                        name = name + "-medium"
                    } else if ((6 > bucket || bucket >= 8) && 8 <= bucket && bucket < 11) {
                        name = name + "-black"
                    }
                }
                var typeface: Typeface? = null
                if (name.length != 0) {
                    val candidate = createTypefaceCompat(name, weight, style)
                    // The suffixed name is kept only if it resolves to something other than the
                    // default typeface for the same style. Otherwise the plain family name is
                    // used.
                    if (candidate != Typeface.create(Typeface.DEFAULT, h_2.o(style, weight))
                        && candidate != createTypefaceCompat(null, weight, style)
                    ) {
                        typeface = candidate
                    }
                }
                return typeface ?: createTypefaceCompat(family.name, weight, style)
            }
        }
    }

    override fun resolveResource(style: Int, weight: FontWeight): Typeface {
        return when (kind) {
            // No family name is given, so only style and weight affect the result.
            1 -> createTypeface(null, weight, style)
            else -> createTypefaceCompat(null, weight, style)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun packageSignatures(manager: PackageManager, packageName: String): Array<android.content.pm.Signature>? {
        // Throws NameNotFoundException for an unknown package.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    open fun matches(sequence: CharSequence): Boolean {
        return false
    }

    override fun shutdown() {}

    override fun toString(): String {
        return when (kind) {
            // Kind 22 reports a fixed name, and every other kind uses the default Object text.
            22 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
