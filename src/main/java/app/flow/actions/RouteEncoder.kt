/*
 * Builds two-string navigation callbacks: kind 0 makes genre routes, and any other kind makes
 * watch routes with a party.
 */
package app.flow.actions

import x1.L_2
import java.net.URLEncoder

/** Spaces in the genre slug are sent as "%20" instead of "+". */
fun RouteEncoder(
    navController: L_2,
    kind: Int,
): Function2<String, String, Unit> = { first, second -> when (kind) {
    // "sci fi" becomes "genre/sci%20fi", while a name of "Sci Fi" stays "name=Sci+Fi".
    0 -> L_2.l(navController, "genre/${URLEncoder.encode(first, "UTF-8").replace("+", "%20")}?name=${URLEncoder.encode(second, "UTF-8")}")
    else -> L_2.l(navController, "watch/${URLEncoder.encode(first, "UTF-8")}?party=${URLEncoder.encode(second, "UTF-8")}")
} }
