package format

/** Western digits in [text] written as Persian digits ("12:30" → "۱۲:۳۰"). */
fun localizeDigits(text: String): String =
    buildString(text.length) { for (c in text) append(if (c in '0'..'9') '۰' + (c - '0') else c) }
