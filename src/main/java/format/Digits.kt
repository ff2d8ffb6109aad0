package format

import anime.model.EpisodeSelection
import app.util.localizeDigits

/** Western digits in [text] written as Persian digits ("12:30" → "۱۲:۳۰"). */
fun localizeDigits(text: String): String = text.localizeDigits()

/** An episode number as shown, in Persian digits: 12 for 12.0, 12.5 as is. */
fun formatNumber(number: Double): String = localizeDigits(EpisodeSelection(0, number).display)
