// Stands in for compose-ui's FocusRequester under its R8 name: b = requestFocus.
package a0

open class v_2 : androidx.compose.ui.focus.FocusRequester() {
    fun b() = requestFocus()
}
