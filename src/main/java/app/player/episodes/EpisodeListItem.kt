/*
 * Supplies the composable content for one episode row of a lazy list: it reads the current detail
 * state and enabled flag, keeps two callbacks remembered across recompositions, and hands both the
 * read values and the callbacks to EpisodeItem. The remembered slots are positional, so the two
 * replace groups must run in the same order on every pass.
 */
package app.player.episodes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import anime.model.AnimeDetail

/**
 * Holds only state holders and requesters, never their values; the values are read inside invoke,
 * so the read happens during composition and subscribes this item to later changes.
 */
internal class EpisodeListItem(
    private val d: AnimeDetail,
    private val vm: PlayerViewModel,
    private val fr: FocusRequester,
    private val header: FocusRequester,
    private val enabled: MutableState<Boolean>,
    private val state: MutableState<TvDetailState>,
    private val select: MutableIntState,
    private val playEpisode: MutableIntState,
    private val jumpToEpisode: (Int) -> Unit,
    private val toggleTarget: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, rv: Int) {
        // Nothing changed for this item: let the composer skip it.
        if ((rv and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val st = state.value
            val en = enabled.value

            // Remembered toggle action, recreated only when the enabled state changes.
            composer.startReplaceGroup(1290531596)
            // Only enabled is checked, so a new toggleTarget instance on its own does not rebuild
            // the remembered toggle.
            val enabledChanged = composer.changed(enabled)
            var toggle = composer.rememberedValue()
            if (enabledChanged || toggle === Composer.Empty) {
                toggle = ToggleLambda(enabled, toggleTarget, 4)
                composer.updateRememberedValue(toggle)
            }
            composer.endReplaceGroup()

            // Remembered selection action, recreated when any captured state changes.
            composer.startReplaceGroup(1290533307)
            // Uses the non-short-circuit or, so every changed call runs on each pass; skipping one
            // would shift the composer's slot positions.
            val selectChanged =
                composer.changed(state) or
                    composer.changed(select) or
                    composer.changed(playEpisode) or
                    composer.changed(jumpToEpisode)
            var onSelect = composer.rememberedValue()
            if (selectChanged || onSelect === Composer.Empty) {
                onSelect = EpisodeSelectLambda(jumpToEpisode, state, select, playEpisode, 0)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()

            // Remembered values come back typed as Any?, so they are cast to the callback types
            // that EpisodeItem takes.
            @Suppress("UNCHECKED_CAST")
            EpisodeItem(
                d,
                st,
                vm,
                fr,
                header,
                en,
                toggle as () -> Unit,
                onSelect as (Int) -> Unit,
                composer,
                27648,
            )
        }
    }
}
