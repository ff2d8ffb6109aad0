/*
 * Digit formatting for labels: numbers are shown in the app's local digits.
 */
package app.config

import app.util.localizeDigits

object DigitConstants {
    fun format(text: String): String = text.localizeDigits()
}
