// Stands in for an R8-merged static holder: t = the app's rememberMemory(composer), the focus memory
// of a screen's rows, created once per place in the composition.
package app.support

import focus.FocusMemory

object C0_2 {
    @JvmStatic
    fun t(composer: androidx.compose.runtime.Composer): FocusMemory = composer.cache(false) { FocusMemory() }
}
