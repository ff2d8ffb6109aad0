// Stands in for compose-foundation's BasicTextField: a focusable "TextField" node holding the value;
// typed text reaches onValueChange through its TextInputElement (see AndroidComposeView.type).
package androidx.compose.foundation.text

import androidx.compose.foundation.FocusableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.with

class TextInputElement(val value: String, val onValueChange: (String) -> Unit)

class KeyboardOptions(val imeAction: ImeAction = ImeAction.Default)

@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
) {
    currentComposer.emit("TextField", modifier.with(FocusableElement(true)).with(TextInputElement(value, onValueChange)), value) {
        decorationBox {}
    }
}
