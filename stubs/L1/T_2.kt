// Stands in for tv-material3's TypographyKt under its R8 name: a = LocalTypography.
package L1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object T_2 {
    @JvmField
    val a: ProvidableCompositionLocal<app.ui.content.Typography> = staticCompositionLocalOf { app.ui.content.Typography.Default }
}
