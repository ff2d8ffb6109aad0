/*
 * Function object passing its stored focusable flag to properties.d; showButton remembers one.
 */
package app.ui.components

class FocusableSetter(val focusable: Boolean) : (a0.p_2) -> Unit {
    override fun invoke(properties: a0.p_2) {
        properties.d(focusable)
    }
}
