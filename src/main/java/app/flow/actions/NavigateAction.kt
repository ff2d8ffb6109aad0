/*
 * Returns a callback that URL-encodes a string and navigates by kind: 0 and 2 go to live, 3 goes
 * to watch, and any other kind goes to anime.
 */
package app.flow.actions

import x1.L_2
import java.net.URLEncoder

fun NavigateAction(
    navController: L_2,
    kind: Int,
): Function1<String, Unit> = { when (kind) {
    0 -> L_2.l(navController, "live/" + URLEncoder.encode(it, "UTF-8"))
    1 -> L_2.l(navController, "anime/" + URLEncoder.encode(it, "UTF-8"))
    2 -> L_2.l(navController, "live/" + URLEncoder.encode(it, "UTF-8"))
    // The party is always empty, so "42" gives "watch/42?party=".
    3 -> L_2.l(navController, "watch/${URLEncoder.encode(it, "UTF-8")}?party=${URLEncoder.encode("", "UTF-8")}")
    else -> L_2.l(navController, "anime/" + URLEncoder.encode(it, "UTF-8"))
} }
