/*
 * The large one-line input of the entry cards: the placeholder shows while it is empty, and the
 * keyboard's action key (or OK on the remote) runs onImeAction.
 */
package ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.ImeAction
import app.animesearch.searchPlaceholderDecoration

@Composable
fun HeroInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.onKeyEvent { event ->
            val action = event.type == KeyEventType.KeyDown && (event.key == Key.Enter || event.key == Key.DirectionCenter)
            if (action) onImeAction()
            action
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        decorationBox = searchPlaceholderDecoration(value, placeholder),
    )
}
