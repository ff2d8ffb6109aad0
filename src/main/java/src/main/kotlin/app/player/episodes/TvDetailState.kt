/*
 * Holds one immutable snapshot of the detail screen's state and derives from it which episode the
 * main action targets and which episode range is selected. episodeIndex is built in the class
 * body, so it is recomputed every time an instance is constructed or copied. pickEpisode ranks
 * episodes in sorted order as resume, then unwatched, then first. selectedEpisodeIndex and
 * pickedEpisodeIndex map that pick back to a position in the unsorted episodes list by id.
 */
package app.player.episodes

import anime.model.AnimeDetail
import anime.model.EpisodeIndex
import top.valromex.donghova.features.player.data.EpisodeDto

data class TvDetailState(
    val loading: Boolean = true,
    val error: String? = null,
    val detail: AnimeDetail? = null,
    val seasons: List<TvSeason> = emptyList(),
    val selectedSeason: Int = 0,
    val episodes: List<EpisodeDto> = emptyList(),
    val loadingEpisodes: Boolean = false,
    val watch: Map<String, TvEpisodeWatch> = emptyMap(),
    val isFavorite: Boolean = false,
    /** 사용자가 직접 고른 range 인덱스. */
    val userRange: Int? = null,
    /** 숫자로 입력 중인 jump 값. */
    val jump: String? = null,
    val selectedLabel: String? = null,
    val focusRequest: FocusRequest? = null,
) {
    /** 에피소드 번호로 만든 range 인덱스. 번호가 없는 화는 0 으로 본다. */
    val episodeIndex: EpisodeIndex =
        EpisodeIndex.of(episodes.map { it.episodeNumber?.toDouble() ?: 0.0 })

    /** 선택된 range — userRange 우선, 없으면 pickEpisode 기준. */
    val selectedEpisodeIndex: Int
        get() {
            // A stored userRange wins only while it is a valid index into ranges, so a value that
            // no longer fits after the episodes change falls back to the pick.
            val u = userRange
            if (u != null && u in episodeIndex.ranges.indices) return u
            // pickEpisode works on a sorted copy, so its result is matched back by id to its
            // position in episodes; a miss gives -1, which takeIf turns into null.
            val target = pickEpisode()?.let { (ep, _) ->
                episodes.indexOfFirst { e -> e.id == ep.id }.takeIf { it >= 0 }
            }
            // With no pick, position 0 is used, and if rangeAt finds no range the first range, 0,
            // is returned.
            return episodeIndex.rangeAt(target ?: 0)?.index ?: 0
        }

    /** CTA 대상 선택: 이어서 시청 > 안 본 첫 화 > 첫 화.
     *  이어서 시청은 완료 안 했고 진행값이 5 를 넘는 화

     *  Returns: (target episode, isResume) */
    fun pickEpisode(): Pair<EpisodeDto, Boolean>? {
             // Episodes with a null or blank id are dropped because watch is keyed by id; if none
             // remain there is no target and the result is null.
             val valid = episodes.filter { !it.id.isNullOrBlank() }
                                 .sortedWith(EpisodeNumberComparator(0))
                                 if (valid.isEmpty()) return null

                                 // Find first incomplete
                                 val incomplete = valid.firstOrNull {
                                                     // The non-null assertion cannot throw, because the
                                                     // filter above removed null ids.
                                                     val wp = watch[it.id!!]
                                                     // Completed entries never count as resume whatever
                                                     // their progress; a progressSeconds of 5 does not
                                                     // qualify, and 6 does.
                                                     wp != null && !wp.completed && wp.progressSeconds > 5
                                                 }
        if (incomplete != null) {
             return incomplete to true
        }

                                // Find first unwatched
         val unwatched = valid.firstOrNull { watch[it.id!!] == null }
         // An episode counts as unwatched only when watch has no entry for it, so one with 3
         // seconds of progress is neither resumed nor unwatched.
         if (unwatched != null) {
             return unwatched to false
        }

             // This is reached when every episode has a watch entry and none qualifies for resume,
             // for example when all are completed.
             return valid.first() to false
       }

    /** CTA가 가리키는 에피소드가 episodes 내 몇 번째인지로 range 선택 용도. */
    val pickedEpisodeIndex: Int?
        get() {
            // Null when there is no pick; otherwise the picked id is located in the unsorted list.
            val ep = pickEpisode()?.first?.id ?: return null
        val idx = episodes.indexOfFirst { it.id == ep }
        return idx.takeIf { it >= 0 }
    }
}
