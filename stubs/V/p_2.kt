// Stands in for androidx.compose.ui.Modifier under its R8 name; a_2 is Modifier.Element.
package V

interface p_2 : o_2 {
    interface a_2 : androidx.compose.ui.Modifier.Element
}
