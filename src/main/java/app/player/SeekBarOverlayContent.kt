/*
 * Draws a seek bar inside a BoxWithConstraints: a rounded track with a buffered fill and a
 * gradient played fill, an optional circular thumb and an optional time bubble. padding and
 * panelWidth are used as fractions of the track width. panelWidth also places the thumb and
 * bubble, measured against scope.maxWidth. The track height is read from widthState during
 * composition, so a change to it recomposes the bar.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import theme.AccentPrimary
import theme.AccentSecondary
import util.formatTime

class SeekBarOverlayContent(
    private val panelWidth: Float,
    private val showTime: Boolean,
    private val durationMs: Long,
    private val widthState: State<Dp>,
    private val padding: Float,
    private val visibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // maxWidth is the full constraint width. It turns the panelWidth fraction into dp offsets
        // for the thumb and bubble.
        val maxWidthDp = scope.maxWidth
        // Track with the buffered part and the played part on top
        Box(
            Modifier.fillMaxWidth()
                .height(widthState.value)
                .clip(CircleShape)
                .background(Color(0x33FFFFFF))
        ) {
            // The buffered fill is declared first, so the played fill declared after it paints on
            // top.
            Box(Modifier.fillMaxHeight().fillMaxWidth(padding).background(Color(0x4DFFFFFF)))
            Box(
                Modifier.fillMaxHeight()
                    .fillMaxWidth(panelWidth)
                    .background(Brush.horizontalGradient(listOf(AccentPrimary, AccentSecondary)))
            )
        }
        // Thumb at the current position
        if (visibleState.value) {
            // The 22 dp thumb is shifted left by half its size so its centre sits on the played
            // edge. For example, maxWidth 300 dp and panelWidth 0.5 put its left edge at 150 − 11
            // = 139 dp.
            Box(
                Modifier.offset(x = maxWidthDp * panelWidth - 11.dp, y = 0.dp)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .border(4.dp, AccentPrimary, CircleShape)
            )
        }
        // Time bubble above the thumb, kept inside the bar's width
        if (showTime) {
            // The text is formatted from durationMs; only its position follows panelWidth.
            val str = formatTime(durationMs)
            val textStyle = MaterialTheme.typography.labelMedium
            // The bubble is centred on the played edge by subtracting 28 dp, then clamped so a 56
            // dp wide bubble stays within the bar. For example, maxWidth 300 dp and panelWidth
            // 0.05 give 15 − 28 = −13 dp, which is clamped to 0. The y offset of −34 dp lifts the
            // bubble above the track.
            val labelX = (panelWidth * maxWidthDp - 28.dp).coerceIn(0.dp, maxWidthDp - 56.dp)
            Text(
                str,
                Modifier.offset(x = labelX, y = (-34).dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xE61E2236))
                    .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color.White,
                style = textStyle,
            )
        }
    }
}
