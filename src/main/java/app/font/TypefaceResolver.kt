/*
 * Two entry points for a typeface: by family, weight and style, or by style and weight alone.
 */
package app.font

import android.graphics.Typeface

interface TypefaceResolver {
    fun resolveFamily(family: FontFamilySpec, weight: FontWeight, style: Int): Typeface
    fun resolveResource(style: Int, weight: FontWeight): Typeface
}
