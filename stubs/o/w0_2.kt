// Stands in for compose-runtime's SnapshotStateKt (second R8 name): e = StateFlow.collectAsState.
package o

import androidx.compose.runtime.State
import androidx.compose.runtime.collectState
import kotlinx.coroutines.flow.StateFlow

object w0_2 {
    @JvmStatic
    fun <T> e(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> = collectState(composer, flow, flow.value)
}
