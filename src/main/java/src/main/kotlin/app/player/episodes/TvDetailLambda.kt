/*
 * Dispatches on kind over the captured TvDetailState: kinds 0 and 1 take an Int position, and kind
 * 2 branches on jump.
 */
package app.player.episodes

internal class TvDetailLambda(
    private val state: TvDetailState,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Gives false when the index is out of range, the episode has no id, or it has no watch
        // entry.
        0 -> (arg as Int).let { index ->
            state.episodes.getOrNull(index)?.id?.let { state.watch[it]?.completed } ?: false
        }
        // Unlike kind 0, an out-of-range index throws here.
        1 -> (arg as Int).let { index -> state.seasons[index].id }
        // jump 값 유무로 포커스 진입 대상 결정
        2 -> if (state.jump != null) a0.w_2.c else a0.w_2.b
        else -> { // focusProperties 블록
            (arg as a0.q_2).c(TvDetailLambda(state, 2))
            Unit
        }
    }
}
