package app.animesearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.components.DialogComponents
import colors.textMuted

// Leading chip of the type filter row; it is selected while no type is chosen.
internal fun allTypesItem(
    viewModel: TvSearchViewModel,
    states: State<TvSearchState>,
): @Composable LazyItemScope.() -> Unit = {
    DialogComponents.showSelectableChip(
        text = "همه",
        selected = states.value.type.isEmpty(),
        onClick = { viewModel.onType("") },
        null, currentComposer, 0, 0,
    )
}

// Decoration of the search text field: shows the placeholder while the query is empty.
internal fun searchPlaceholderDecoration(
    query: String,
    placeholder: String,
): @Composable (@Composable () -> Unit) -> Unit = { inner ->
    if (query.isEmpty()) {
        // Hidden as soon as the query holds any character, even a space, because this checks
        // isEmpty rather than isBlank.
        Text(
            text = placeholder,
            color = textMuted,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
    inner()
}
