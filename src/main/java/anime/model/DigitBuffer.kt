/*
 * Builds a numeric keypad entry one key at a time: the caller keeps the current string and passes
 * it back with each pressed key. The data class only wraps a digit string, while appendDigit does
 * all the work and never changes its input.
 */
package anime.model

/**
 * Entry buffer of a numeric keypad. Normalizes Persian/Arabic-Indic numerals
 * to ASCII and keeps at most 4 digits.
 */
data class DigitBuffer(val digits: String) {
    companion object {
        /**
         * Adds a single digit (Persian/Arabic-Indic/English) to [current];
         * a non-digit returns [current] unchanged, and a buffer already holding
         * 4 digits is not extended.
         */
        fun appendDigit(current: String, raw: Char): String {
            val rawText = raw.toString()
            // normalize Persian ۰..۹ / Arabic-Indic ٠..٩ to ASCII
            val s = buildString(rawText.length) {
                for (ch in rawText) {
                    append(
                        when (ch.code) {
                            in 0x06F0..0x06F9 -> (ch.code - 0x06F0 + '0'.code).toChar()
                            in 0x0660..0x0669 -> (ch.code - 0x0660 + '0'.code).toChar()
                            else -> ch
                        },
                    )
                }
            }
            if (s.length != 1 || s[0] !in '0'..'9') return current
            // a lone leading zero is replaced by the new digit
            if (current == "0") return s
            // At length 4 the key is dropped, so "1234" plus 5 stays "1234".
            return if (current.length < 4) current + s else current
        }
    }
}
