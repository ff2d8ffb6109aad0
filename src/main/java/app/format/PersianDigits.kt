package app.format

/** Writes the ASCII digits of this text as Persian digits, for example "12" as "۱۲". */
fun String.persianDigits(): String = buildString(length) {
    for (c in this@persianDigits) append(if (c in '0'..'9') '\u06f0' + (c - '0') else c)
}
