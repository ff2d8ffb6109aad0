// Stands in for lifecycle-runtime-compose's collectAsStateWithLifecycle: the host's composition
// lives as long as its activity is shown, so it collects like collectAsState.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> = collectAsState()
