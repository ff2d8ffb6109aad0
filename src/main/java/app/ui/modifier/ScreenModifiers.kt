// A screen's padding: AppHelpers.kt's withDefaultPadding, moved unchanged from its companion
// (AppHelpers.kt stays out), under the two names the screens call it by.
package app.ui.modifier

import androidx.compose.ui.Modifier
import app.theme.Dimens

fun Modifier.withDefaultPadding(): Modifier =
    androidx.compose.foundation.layout.m_2.i(this, Dimens.horizontalPadding, Dimens.verticalPadding)

fun Modifier.screenPadding(): Modifier = withDefaultPadding()

fun Modifier.screenContainer(): Modifier = withDefaultPadding()
