// Stands in for media3's androidx.media3.common.Player: the playback states, the listener with the
// callbacks the app overrides (a seek is a position discontinuity), and the play/pause/seek/track members it calls.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    int DISCONTINUITY_REASON_SEEK = 1;

    /** Where playback stood on one side of a position discontinuity. */
    final class PositionInfo {
        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }

    interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onCues(androidx.media3.common.text.CueGroup cueGroup) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onTimelineChanged(Timeline timeline, int reason) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void setMediaItem(MediaItem mediaItem, long startPositionMs);

    MediaItem getCurrentMediaItem();

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    boolean isPlaying();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    void setPlaybackSpeed(float speed);

    PlaybackParameters getPlaybackParameters();

    float getVolume();

    void setVolume(float volume);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /** Back to the default position (a live stream's edge; the start where there is no window). */
    default void seekToDefaultPosition() {
        seekTo(0L);
    }
}
