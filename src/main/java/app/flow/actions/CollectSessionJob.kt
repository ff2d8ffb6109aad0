/*
 * Passes a kind-3 StateCollector for viewModel to holder.session.e.d and suspends for that call.
 */
package app.flow.actions

import collectors.StateCollector
import app.auth.CompletionHolder

suspend fun CollectSessionJob(
    holder: CompletionHolder,
    viewModel: SessionViewModel,
) {
    holder.session.e.d(StateCollector(3, viewModel))
}
