/*
 * Undo callback that reverses one registration when a() runs: the variant fixes which target and
 * listener types are assumed and which call is made on the target. The casts happen only inside
 * a(), so a wrong pairing of variant, target and listener shows up there as a ClassCastException
 * rather than at construction.
 */
package app.player.ui;

import J.U1_2;
import J.Z_2;

import androidx.lifecycle.S_2;
import androidx.media3.exoplayer.ExoPlayer;

import app.liveplayer.PlayerStateListener;

import java.util.List;

import app.player.ui2.PauseOnStopObserver;
import app.player.ui2.PlayerEventListener;
import listeners.PlayerProgressListener;
import app.player.ui2.PlayerTracksListener;

import n.L_2;
import n.O_2;
import n.s0_2;
import n.t0_2;
import n.w0_2;
import n.z0_2;

public final class ListenerRemover implements Z_2 {
    public final int variant;
    public final Object target;
    public final Object listener;

    public ListenerRemover(Object target, Object listener, int i) {
        this.variant = i;
        this.target = target;
        this.listener = listener;
    }

    // each variant undoes one registration made for the target
    @Override
    public final void a() {
        switch(this.variant) {
            case 0:
                ((ExoPlayer)this.target).removeListener(((PlaybackListener)this.listener));
                return;
            case 1:
                ((O_2)this.target).a.q(((L_2)this.listener));
                return;
            case 2:
                ((z0_2)this.target).j.remove(((z0_2)this.listener));
                return;
            case 3: {
                // The key comes from the listener's b value as it is when a() runs; if that value
                // is null, nothing is removed from controller.i.
                z0_2 controller = (z0_2)this.target;
                s0_2 value = (s0_2)((t0_2)this.listener).b.getValue();
                if(value != null) {
                    w0_2 key = value.e;
                    controller.i.remove(key);
                }
                return;
            }
            case 4:
                ((z0_2)this.target).i.remove(((w0_2)this.listener));
                return;
            case 5:
                ((ExoPlayer)this.target).removeListener(((PlayerStateListener)this.listener));
                return;
            case 6: {
                androidx.activity.h_2 observer = (androidx.activity.h_2)this.listener;
                ((S_2)this.target).l(observer);
                return;
            }
            case 7: {
                PauseOnStopObserver observer = (PauseOnStopObserver)this.listener;
                ((S_2)this.target).l(observer);
                return;
            }
            case 8:
                ((ExoPlayer)this.target).removeListener(((PlayerProgressListener)this.listener));
                return;
            case 9:
                ((ExoPlayer)this.target).removeListener(((PlayerEventListener)this.listener));
                return;
            case 10:
                ((ExoPlayer)this.target).removeListener(((PlayerTracksListener)this.listener));
                return;
            // Unlike the other branches, this one adds the listener to the target's c collection
            // instead of removing anything.
            case 11:
                ((w.S_2)this.target).c.add(this.listener);
                return;
            case 12:
                ((x1.m_2)this.target).l.l(((y1.m_2)this.listener));
                return;
            default:
                // Every variant not listed above, negative or 13 and up, takes this branch: it
                // walks the target's current list and passes each entry to the listener's b().b();
                // an empty list makes it a no-op.
                for(x1.m_2 entry : (List<x1.m_2>)((U1_2)this.target).getValue()) {
                    ((y1.i_2)this.listener).b().b(entry);
                }
                return;
        }
    }
}
