/*
 * A Media3 listener that mirrors player events into Compose state. Playing changes go straight to
 * isPlayingState, and every playback-state change updates the buffering flag. Reaching READY also
 * pushes the duration into durationSink, clears endedState and calls onSeekReady; reaching ENDED
 * sets endedState.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerEventListener implements Player.Listener {
   public final MutableState isPlayingState;
   public final ExoPlayer player;
   public final MutableState isBufferingState;
   public final J.H0_2 durationSink;
   public final MutableState endedState;
   public final J.G0_2 onSeekReady;

   public PlayerEventListener(
           J.G0_2 onSeekReady,
           J.H0_2 durationSink,
           MutableState isPlayingState,
           MutableState isBufferingState,
           MutableState endedState,
           ExoPlayer player
   ) {
      this.isPlayingState = isPlayingState;
      this.player = player;
      this.isBufferingState = isBufferingState;
      this.durationSink = durationSink;
      this.endedState = endedState;
      this.onSeekReady = onSeekReady;
   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
      Boolean isPlaying = playing;
      isPlayingState.setValue(isPlaying);
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      // Any state other than BUFFERING, including READY and ENDED, clears the buffering flag.
      Boolean isBuffering = state == Player.STATE_BUFFERING;
      isBufferingState.setValue(isBuffering);

      if (state == Player.STATE_READY) {
         // getDuration returns the negative C.TIME_UNSET while the duration is unknown. It is
         // floored at 0 so the sink never receives a negative value.
         long duration = player.getDuration();
         if (duration < 0L) duration = 0L;

         durationSink.l(duration);
         // A return to READY after ENDED resets endedState to false.
         endedState.setValue(Boolean.FALSE);
         onSeekReady.j(0);
      }
      if (state == Player.STATE_ENDED) {
         endedState.setValue(Boolean.TRUE);
      }
   }
}
