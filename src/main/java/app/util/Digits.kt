package app.util

/** The text with its Latin digits written as Persian digits (۰ to ۹). */
fun String.localizeDigits(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
