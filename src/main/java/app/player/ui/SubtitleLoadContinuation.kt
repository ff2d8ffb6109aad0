/*
 * Runs one subtitle load as a coroutine. It calls ResolveMetadata for viewModel and url on the
 * dispatcher Z3.d_2.g, then parses the returned text and stores the cues in viewModel.cues. invoke
 * first builds a fresh copy through create, so each start has its own label.
 */
package app.player.ui

import S3.F_2
import S3.I
import S3.V_2

import V3.Z_2

import kotlin.coroutines.Continuation

import app.support.w_2

import app.ui.icon.d0_2

import media.Track

class SubtitleLoadContinuation(
    val viewModel: PlayerViewModel,
    val track: Track,
    val url: String,
    continuation: Continuation<*>?
) : v3.j_2(2, continuation), G3.p_2 {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val track = this.track
        val url = this.url
        return SubtitleLoadContinuation(viewModel, track, url, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as F_2, continuation as Continuation<*>) as SubtitleLoadContinuation).invokeSuspend(d0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = u3.a_2.COROUTINE_SUSPENDED
        val state = this.label
        val viewModel = this.viewModel
        // label 0 is the first entry and 1 is the resume after I.q; any other value throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            w_2.m(outcome)
        } else {
            w_2.m(outcome)
            V_2.a
            val ioDispatcher = Z3.d_2.g
            val block = ResolveMetadata(viewModel, url, null)
            // label is set before the call, so a resume after suspension continues past this
            // branch instead of starting the load again.
            this.label = 1
            outcome = I.q(ioDispatcher, block, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null text, or a track switch during loading, leaves the previous cues in place.
        val text = outcome as String?
        // only publish the result if the track is still the current one
        if (viewModel.currentTrackId == track.id && text != null) {
            val list = w_2.i(text)
            val cues: Z_2 = viewModel.cues
            cues.l(null, list)
        }
        return d0_2.a
    }
}
