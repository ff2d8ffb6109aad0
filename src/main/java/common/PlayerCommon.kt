/*
 * Pieces the watch screen shares with other screens: the brand mark shown on its full-screen
 * cards (the app's logo) and the stored player preferences.
 */
package common

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.AppLogo
import top.valromex.donghova.features.player.data.PlayerPrefs
import top.valromex.donghova.features.player.data.PlayerPrefsStore

@Composable
fun BrandMark(size: Int, animated: Boolean = false) = AppLogo(size, animated)

fun loadPlayerPrefs(context: Context): PlayerPrefs = PlayerPrefsStore(context).getPlayerPrefs()
