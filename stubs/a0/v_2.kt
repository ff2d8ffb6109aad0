// Stands in for compose-ui's FocusRequester under its R8 name: b = requestFocus (also dismiss, its
// name as dialogs.DismissCallback).
package a0

open class v_2 : androidx.compose.ui.focus.FocusRequester(), dialogs.DismissCallback {
    fun b() = requestFocus()

    override fun dismiss() {
        b()
    }
}
