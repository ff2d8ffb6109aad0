// Stands in for compose-foundation's BasicTextField: a focusable "TextField" node holding the value;
// text typed while it has focus (a key event carrying characters) is appended through onValueChange.
// No soft keyboard sends an IME action here, so keyboardActions is taken and never run.
package androidx.compose.foundation.text

import androidx.compose.foundation.FocusableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.with

class KeyboardOptions(val imeAction: ImeAction = ImeAction.Default)

class KeyboardActions(val onAny: (() -> Unit)? = null)

@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
) {
    val typing = modifier.with(FocusableElement(true)).onKeyEvent { event ->
        val typed = event.nativeKeyEvent.takeIf { it.action == android.view.KeyEvent.ACTION_MULTIPLE }?.characters
        if (typed != null) onValueChange(value + typed)
        typed != null
    }
    currentComposer.emit("TextField", typing, value) {
        decorationBox {}
    }
}
