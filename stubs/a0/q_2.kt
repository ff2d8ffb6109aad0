// Stands in for compose-ui's FocusProperties under its R8 name: c = set the enter rule.
package a0

interface q_2 : androidx.compose.ui.focus.FocusProperties {
    fun c(enter: (Any?) -> Any?) {
        this.enter = { enter(it) as androidx.compose.ui.focus.FocusRequester }
    }
}
