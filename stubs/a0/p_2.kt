// Stands in for compose-ui's FocusProperties under its R8 name: d = setCanFocus.
package a0

interface p_2 : androidx.compose.ui.focus.FocusProperties {
    fun d(canFocus: Boolean) {
        this.canFocus = canFocus
    }
}
