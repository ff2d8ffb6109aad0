/*
 * Pieces the watch screen shares with other screens: the brand mark shown on its full-screen
 * cards and the stored player preferences.
 */
package common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import top.valromex.donghova.features.player.data.PlayerPrefs
import top.valromex.donghova.features.player.data.PlayerPrefsStore

@Composable
fun BrandMark(size: Int, animated: Boolean = false) {
    Image(ImageVector("BrandMark"), null, Modifier.size(size.dp))
}

fun loadPlayerPrefs(context: Context): PlayerPrefs = PlayerPrefsStore(context).getPlayerPrefs()
