/*
 * Wraps a numeric font weight limited to 1..1000 and orders weights by that number. The companion
 * holds the common named weights.
 */
package app.font

data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Out-of-range values such as 0 or 1001 throw IllegalArgumentException at construction.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override operator fun compareTo(other: FontWeight): Int {
        // Equality, hash and ordering all come from the number alone, so FontWeight(400) equals
        // Normal.
        return weight.compareTo(other.weight)
    }

    companion object {
        val Weight400 = FontWeight(400)
        val Weight500 = FontWeight(500)
        val Weight600 = FontWeight(600)
        val Light = FontWeight(300)
        /**
         * Normal and Weight400 refer to the same object, as do Medium and Weight500.
         */
        val Normal = Weight400
        val Medium = Weight500
        val Bold = FontWeight(700)
        val Black = FontWeight(900)
        /**
         * Listed in ascending order from 100 to 900.
         */
        val All = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Normal,
            Medium,
            Weight600,
            Bold,
            FontWeight(800),
            Black
        )
    }
}
