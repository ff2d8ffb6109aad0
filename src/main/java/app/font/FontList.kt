/*
 * Builds an ordered list of font settings from varargs and rejects any key that appears more than
 * once. Instances compare equal when their lists hold equal settings in the same order.
 */
package app.font

class FontList(vararg entries: FontSetting) {
    val fonts: ArrayList<FontSetting>

    init {
        // LinkedHashMap keeps keys in order of first appearance, so fonts follow the order the
        // caller passed.
        val byKey = LinkedHashMap<String, MutableList<FontSetting>>()
        for (entry in entries) {
            byKey.getOrPut(entry.key()) { ArrayList() }.add(entry)
        }

        val list = ArrayList<FontSetting>()
        for ((key, value) in byKey) {
            // Two settings sharing a key make this throw IllegalArgumentException, and the message
            // lists every clashing entry for that key.
            require(value.size == 1) { "'$key' must be unique. Actual [ [${value.joinToString()}]" }
            list.addAll(value)
        }

        fonts = ArrayList(list)
        // Looks for the first setting that needs density; the result is not kept.
        var i = 0
        val size = fonts.size
        while (i < size && !fonts[i].needsDensity()) {
            i++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Order matters, so the same settings passed in a different order are not equal.
        return other is FontList && fonts == other.fonts
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }
}
