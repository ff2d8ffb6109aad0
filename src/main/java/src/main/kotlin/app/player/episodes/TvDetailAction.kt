/*
 * Runs one of four click handlers, chosen by kind. owner, state and output are cast to different
 * types for each kind, so a mismatched combination throws ClassCastException only when the action
 * is invoked. Kind 0 picks a row inside an episode range, kind 1 switches video quality, and kind
 * 2 switches the player profile. Any other kind resets and restarts an ExoPlayer. All kinds except
 * 0 finish by overwriting output, with an empty list or with null.
 */
package app.player.episodes

import J.J0_2
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import anime.model.EpisodeRange
import app.player.episodes.PlayerViewModel as TvDetailViewModel
import app.player.ui2.PlayerViewModel
import kotlinx.coroutines.launch
import top.valromex.donghova.features.player.data.VideoFileDto
import top.valromex.donghova.features.playerprofile.data.PlayerProfile
import top.valromex.donghova.features.playerprofile.data.QualityChange

internal class TvDetailAction(
    private val owner: Any?,
    private val state: Any?,
    private val output: Any?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
        0 -> { // range 안에서 재생할 에피소드 선택
             val state = state as TvDetailState
             val output = output as EpisodeRange
             val owner = owner as TvDetailViewModel
             val bounded = state.pickedEpisodeIndex
             // The end bound is exclusive. Example: with start 10 and end 20, a pick at 15 selects
             // 15, while a pick at 20, at 25, or no pick selects 10.
             val row = if (bounded != null && bounded in output.start until output.end) bounded else output.start
             owner.selectTrack(row)
        }
        1 -> { // 화질 선택
             val owner = owner as VideoFileDto
             val output = output as J0_2<Any?>
             val state = state as PlayerViewModel

             // A null fileUrl leaves the URL and quality untouched, but output is still cleared
             // below.
             val src = owner.fileUrl
             if (src != null) {
                // The URL is written first, and the quality is then looked up in the updated state
                // by matching fileUrl. When nothing matches, only the URL changes and no
                // QualityChange is dispatched.
                state.stateFlow.value = state.stateFlow.value.copy(videoUrl = src)
                val quality = state.stateFlow.value.qualities.find { it.fileUrl == src }?.quality
                if (quality != null) {
                    state.dispatchAction(QualityChange(quality))
                }
             }
             output.value = emptyList<Any?>()
        }
        2 -> { // 플레이어 프로필 선택
             val owner = owner as PlayerViewModel
             val output = output as J0_2<Any?>
             val id = (state as PlayerProfile).id
             val container = owner.stateFlow.value

             // An id missing from profiles changes nothing except clearing output.
             val profile = container.profiles.find { it.id == id }
             if (profile != null) {
                  // Re-selecting a profile that is both the active and the applied one does
                  // nothing, so only a real change triggers the switch.
                  if (id != container.activeProfileId || container.appliedProfile?.id != id) {
                       // The flag is set before any coroutine starts. applyProfile runs right
                       // away, while subtitle selection and undo/activate run as two separate
                       // coroutines, so this code does not order them against each other.
                       owner.profileSwitching = true
                       owner.viewModelScope.launch {
                           owner.autoSelectSubtitle()
                       }
                       owner.applyProfile(profile)
           owner.viewModelScope.launch {
                  // container was read before applyProfile, so undo receives the previously
                  // applied profile and active id. Inside this coroutine, activateProfile is
                  // called only after undo returns.
                  owner.undoPreviousProfile(container.appliedProfile, container.activeProfileId)
                             owner.activateProfile(id)
                              }
                   }
               }
             output.value = emptyList<Any?>()
        }
        else -> { // 상태를 비우고 다시 준비해서 재생
             val output = output as J0_2<Any?>
             val owner = owner as MutableSet<*>
             val state = state as ExoPlayer
             // output and the set are emptied before prepare, so the restart begins from a cleared
             // state, and playWhenReady makes playback begin once the player is ready.
             output.value = null
               owner.clear()
             state.prepare()
             state.playWhenReady = true
        }
        }
    }
}
