package format

import app.format.persianDigits

/** Western digits in [text] written as Persian digits ("12:30" → "۱۲:۳۰"). */
fun localizeDigits(text: String): String = text.persianDigits()
