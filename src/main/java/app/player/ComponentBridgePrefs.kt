/*
 * The profile preferences role (kind 8) of ComponentBridge, moved here from ComponentBridge.kt,
 * whose other roles need animation, media and profile-installer internals that aren't
 * built. ProfileCache reads delegate as the SharedPreferences.
 */
package app.player

import android.content.Context

// One class for several roles; kind tells which one the delegate plays.
class ComponentBridge(
    val kind: Int,
    val delegate: Any,
) {
    /**
     * Kind 8 opens a private preferences file from the application context, so the bridge never
     * keeps the Context it was given.
     */
    constructor(ctx: Context) : this(8, ctx.applicationContext.getSharedPreferences("donghova_player_profiles", Context.MODE_PRIVATE))
}
