/*
 * Awaits repository.load() inside runCatching, then notifies viewModel through onLoadFinished.
 */
package app.flow.actions

suspend fun LoadJob(
    viewModel: SessionViewModel,
) {
    // A failed load is ignored; the follow-up runs either way.
    runCatching { viewModel.repository.load() }
    viewModel.onLoadFinished()
}
