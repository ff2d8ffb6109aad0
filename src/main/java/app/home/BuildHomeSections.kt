/*
 * Fetches the "mobile" home sections and the user's watch history at the same time, then turns
 * both into TV home rows and publishes them on the view model's sectionsState. A history row comes
 * first if there is one. It is followed by mobile sections, minus the schedule, blog post and
 * continue-watching types.
 */
package app.home

import app.core.ApiResult.Failure
import app.core.ApiResult.Success
import app.format.localizeDigits
import app.image.toImageUrl
import app.ui.components.PosterItem
import app.ui.components.toPosterItem
import kotlinx.coroutines.async

internal class BuildHomeSections(private val viewModel: HomeViewModel) {

    suspend fun run() = kotlinx.coroutines.coroutineScope {
        val mobileDef = async { FetchMobileSection(viewModel).invoke() }
        val historyDef = async { FetchWatchHistory(viewModel).invoke() }
        // Both deferreds are started before either is awaited, so the two requests run in
        // parallel, and coroutineScope returns only after both finish.
        val mobileResult = mobileDef.await()
        val history = historyDef.await()
        val rows = buildList {
            if (history.isNotEmpty()) {
                // Progress is a fraction, so 300 of 1200 seconds gives 0.25. A null or zero
                // duration leaves progress null.
                add(
                    TvHomeRow(
                        key = "continue",
                        title = "ادامه‌ی تماشا",
                        items = history.map { item ->
                            PosterItem(
                                key = "h-${item.episodeId ?: item.animeId ?: item.animeSlug ?: ""}",
                                route = item.animeSlug?.takeIf { it.isNotBlank() } ?: (item.animeId ?: ""),
                                title = item.animeTitle ?: "",
                                poster = item.animePoster.toImageUrl(),
                                badge = item.episodeNumber?.let { "قسمت ${localizeDigits(it.toString())}" },
                                progress = item.durationSeconds
                                    ?.takeIf { it > 0L }
                                    ?.let { (item.progressSeconds ?: 0L).toFloat() / it },
                            )
                        },
                    ),
                )
            }
            if (mobileResult is Success) {
                mobileResult.value
                    .filterNot { it.type == "schedule" || it.type == "blog_posts" || it.type == "continue_watching" }
                    .forEach { section ->
                        if (section.items.isEmpty()) return@forEach
                        // A blank title falls back to "ویژه" for hero sections and to the section
                        // key otherwise.
                        add(
                            TvHomeRow(
                                key = section.key,
                                title = section.title?.takeIf { it.isNotBlank() }
                                    ?: if (section.type == "hero") "ویژه" else section.key,
                                items = section.items.map { it.toPosterItem() },
                            ),
                        )
                    }
            }
        }
        // Error is set only when no rows exist and the mobile fetch failed. A failed history fetch
        // alone never shows an error.
        viewModel.sectionsState.value = TvHomeState(
            loading = false,
            rows = rows,
            error = rows.isEmpty() && mobileResult is Failure,
        )
    }
}
