// Stands in for compose-ui's ContentDrawScope: nothing is drawn here.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

interface ContentDrawScope {
    fun drawContent()
    fun drawRect(brush: Brush, blendMode: BlendMode = BlendMode.SrcOver)
}
