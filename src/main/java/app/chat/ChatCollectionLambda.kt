/*
 * Reads the painter's request through snapshotFlow. Each change is mapped to a loaded state with
 * mapLatest, which cancels stale loads, and the result is passed to updateState.
 */
package app.chat

import androidx.compose.runtime.snapshotFlow
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest

class ChatCollectionLambda(
    private val viewModel: AsyncImagePainter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { viewModel.request }
            .mapLatest { viewModel.loadState(it) }
            .collect(ChatEventCollector(0, viewModel))
    }
}
