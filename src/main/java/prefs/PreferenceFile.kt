/*
 * The private preferences file that holds the cached player profiles of the signed-in user.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

class PreferenceFile(ctx: Context) {
    /** Opened from the application context, so the given Context is not kept. */
    val delegate: SharedPreferences =
        ctx.applicationContext.getSharedPreferences("donghova_player_profiles", Context.MODE_PRIVATE)
}
