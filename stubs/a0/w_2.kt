// Stands in for compose-ui's FocusRequester under its second R8 name (Java files use it):
// b() = requestFocus, static b = FocusRequester.Default, static c = FocusRequester.Cancel.
package a0

open class w_2 : androidx.compose.ui.focus.FocusRequester() {
    fun b() = requestFocus()

    companion object {
        @JvmField
        val b: androidx.compose.ui.focus.FocusRequester = androidx.compose.ui.focus.FocusRequester.Default

        @JvmField
        val c: androidx.compose.ui.focus.FocusRequester = androidx.compose.ui.focus.FocusRequester.Cancel
    }
}
