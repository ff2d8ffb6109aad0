// Stand-in for media3's player implementation behind ExoPlayer.Builder.build(). It keeps the media
// item and the play/pause/seek/speed/volume state; prepare() reaches READY on the main looper, and
// while playing the position advances with the main looper's clock (SystemClock.uptimeMillis).
// Nothing is decoded, so the duration stays unknown (C.TIME_UNSET).
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.List;

final class StandInPlayer implements ExoPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaItem item;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private long basePositionMs;
    private long baseClockMs;
    private float speed = 1f;
    private float volume = 1f;
    private TrackSelectionParameters trackParameters = new TrackSelectionParameters(null);
    private boolean released;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaItem(mediaItem, 0L);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        item = mediaItem;
        basePositionMs = Math.max(0L, startPositionMs);
        baseClockMs = SystemClock.uptimeMillis();
        setState(STATE_IDLE);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return item;
    }

    @Override
    public void prepare() {
        if (item == null || released) return;
        setState(STATE_BUFFERING);
        final MediaItem prepared = item;
        main.post(() -> {
            if (item == prepared && state == STATE_BUFFERING) setState(STATE_READY);
        });
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        setState(STATE_IDLE);
        listeners.clear();
    }

    @Override
    public void seekTo(long positionMs) {
        basePositionMs = Math.max(0L, positionMs);
        baseClockMs = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePositionMs;
        return basePositionMs + (long) ((SystemClock.uptimeMillis() - baseClockMs) * speed);
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (Listener l : new ArrayList<>(listeners)) l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        updatePlaying();
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // The position so far is kept at the old speed before the new one applies.
        basePositionMs = getCurrentPosition();
        baseClockMs = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return new PlaybackParameters(speed);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackParameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackParameters = parameters;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
        updatePlaying();
    }

    private void updatePlaying() {
        boolean now = playWhenReady && state == STATE_READY;
        if (now == playing) return;
        basePositionMs = getCurrentPosition();
        baseClockMs = SystemClock.uptimeMillis();
        playing = now;
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(now);
    }
}
