/*
 * Holds every input that decides which typeface to build. Data class equality covers all five
 * fields, cache key included. toString turns the integer style and synthesis codes into readable
 * labels.
 */
package app.font

import font.FontSet as FontFamily

data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    override fun toString(): String {
        // Only 0 and 1 are valid style codes, and any other value prints as "Invalid".
        val match: String = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        // For example, style 1 with synthesis 2 prints "fontStyle=Italic, fontSynthesis=Weight".
        val synthesis: String = when (fontSynthesis) {
            0 -> "None"
            1 -> "All"
            2 -> "Weight"
            3 -> "Style"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$match, " +
            "fontSynthesis=$synthesis, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
