/*
 * Content block that ignores its scope and changed arguments and forwards its six captured values,
 * in constructor order, to EpisodeComposables.EpisodePanel with a changed value of 0.
 */
package app.player.episodes

class AnimatedContentLambda(
    private val episodes: EpisodeListState,
    private val selection: EpisodeController,
    private val title: String,
    private val subtitle: String,
    private val onSelect: () -> Unit,
    private val onClick: (Any?) -> Unit,
) : (m.w_2, J.t_2, Int) -> Unit {
    override fun invoke(scope: m.w_2, composer: J.t_2, changed: Int) {
        EpisodeComposables.EpisodePanel(
            episodes,
            selection,
            title,
            subtitle,
            onSelect,
            onClick,
            composer,
            0
        )
    }
}
