// Stands in for androidx.compose.ui.input.key.KeyEvent under its R8 name: a = nativeKeyEvent. The
// host sends every key event as one of these, so readable and renamed handlers both take it.
package m0

class b_2(native: android.view.KeyEvent) : androidx.compose.ui.input.key.KeyEvent(native) {
    @JvmField
    val a: android.view.KeyEvent = native
}
