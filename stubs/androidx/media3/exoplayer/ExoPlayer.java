// Stands in for media3's androidx.media3.exoplayer.ExoPlayer and its Builder; build() gives the
// stand-in player (StandInPlayer), which decodes nothing.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The renderers factory is dropped here, while media3 builds the player's renderers from
         * it.
         */
        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
        }

        /**
         * This setter and the two below are ignored here, while media3 applies them to the built
         * player.
         */
        public Builder setMediaSourceFactory(MediaSource.Factory factory) {
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            return this;
        }

        public Builder setHandleAudioBecomingNoisy(boolean handle) {
            return this;
        }

        public ExoPlayer build() {
            return new StandInPlayer();
        }
    }
}
