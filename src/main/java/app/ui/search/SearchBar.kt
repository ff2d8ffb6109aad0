/*
 * Draws a single-line text field for the query. The caller owns the text: each edit goes out
 * through onQueryChange, and the field shows only the query passed back in.
 */
package app.ui.search

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.animesearch.searchPlaceholderDecoration

/** The one-line search field; the placeholder shows while the query is empty. */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, placeholder: String, imeAction: ImeAction) {
    // imeAction only picks the action key the keyboard shows.
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        decorationBox = searchPlaceholderDecoration(query, placeholder),
    )
}
