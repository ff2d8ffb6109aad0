/*
 * Shows numbers in Persian digits: each ASCII digit of the text becomes its Persian form (۰..۹);
 * everything else stays as it is.
 */
package util

fun String.toLocalDigits(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
