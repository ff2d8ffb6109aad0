/*
 * Pieces the watch screen shares with other screens: the brand mark shown on its full-screen
 * cards, the stored player preferences, and the embedded subtitle track a saved choice points to.
 */
package common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import top.valromex.donghova.features.player.data.EmbeddedTrack
import top.valromex.donghova.features.player.data.PlayerPrefs
import top.valromex.donghova.features.player.data.PlayerPrefsStore
import top.valromex.donghova.features.player.data.TrackChoice

@Composable
fun BrandMark(size: Int, animated: Boolean = false) {
    Image(ImageVector("BrandMark"), null, Modifier.size(size.dp))
}

fun loadPlayerPrefs(context: Context): PlayerPrefs = PlayerPrefsStore(context).getPlayerPrefs()

/**
 * "embedded:N" for the embedded track the choice points to: same language and label first, then
 * the same language; among hits an embedded choice's stored index wins. Null when none matches.
 */
fun matchEmbeddedTrack(tracks: List<EmbeddedTrack>, choice: TrackChoice): String? {
    if (choice.off || choice.kind.isEmpty() || choice.language.isBlank()) return null
    val sameLanguage = tracks.indices.filter { tracks[it].language.equals(choice.language, ignoreCase = true) }
    val full = sameLanguage.filter { choice.label.isBlank() || tracks[it].label == choice.label }
    val hits = full.ifEmpty { sameLanguage }
    val index = if (choice.kind == TrackChoice.EMBEDDED && choice.index in hits) choice.index else hits.firstOrNull() ?: return null
    return "embedded:$index"
}
