package app.format

import app.util.localizeDigits

/** Writes the ASCII digits of this text as Persian digits, for example "12" as "۱۲". */
fun String.persianDigits(): String = localizeDigits()
