/*
 * Returns a route's back callback by kind: 0 (the sign-in screen's back) opens the live channel
 * list, which needs no sign-in; every other kind pops the back stack.
 */
package app.flow.actions

import x1.L_2

fun NavigationCallback(
    navController: L_2,
    kind: Int,
): Function0<Unit> = { when (kind) {
    0 -> L_2.l(navController, "live-list")
    else -> { navController.popBackStack() }
}; Unit }
