/*
 * Returns a BoxScope content lambda that places an icon and a single-line text side by side in a
 * padded, vertically centred row. The function itself is not composable and only builds the
 * lambda, so nothing is drawn until a container composes that content.
 */
package app.player.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/** Surface 안에 아이콘과 한 줄 텍스트를 가로로 배치. */
internal fun TitleHeaderContent(
    icon: i0.e_2,
    text: String,
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text beside
        // it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        // maxLines of 1 keeps the header at one line, so a long title is cut off instead of making
        // the row taller.
        Text(text, maxLines = 1, style = MaterialTheme.typography.n)
    }
}
