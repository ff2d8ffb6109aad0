/*
 * Describes a font loaded from a resource id with a fixed normal style and loading strategy 0.
 * Equality and hashing use the id, the weight and the font list.
 */
package app.font

class ResourceFont(
    val resId: Int,
    val weight: FontWeight,
    val fontList: FontList
) : FontDescriptor {
    /**
     * Both constants are 0, which toString reports as Blocking and Normal.
     */
    override fun loadingStrategy(): Int = 0

    override fun fontWeight(): FontWeight = weight

    override fun style(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ResourceFont) {
            // Style and strategy are constant, so they are left out of the comparison.
            if (resId == other.resId && weight == other.weight && fontList == other.fontList) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // For resId 1 and weight 400: 431, then 13361, 414191 and 12839921, plus the font list's
        // hash.
        var result = resId * 31 + weight.weight
        // Style and loading strategy both contribute 0.
        result = result * 31 + 0
        result = result * 31 + 0
        result *= 31
        return fontList.fonts.hashCode() + result
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
    }
}
