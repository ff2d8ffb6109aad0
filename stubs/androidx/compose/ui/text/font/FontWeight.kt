// Stands in for androidx.compose.ui.text.font.FontWeight: a weight value.
package androidx.compose.ui.text.font

/**
 * No 1..1000 weight check, unlike compose.
 */
open class FontWeight(val weight: Int) {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight

    companion object {
        val Medium = FontWeight(500)
        val Bold = FontWeight(700)
        val Black = FontWeight(900)
    }
}
