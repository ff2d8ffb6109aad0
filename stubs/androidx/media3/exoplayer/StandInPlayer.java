// Stand-in for media3's player implementation behind ExoPlayer.Builder.build(). It keeps the media
// item and the play/pause/seek/speed/volume state; prepare() reaches READY on the main looper, and
// while playing the position advances with the main looper's clock (SystemClock.uptimeMillis).
// Nothing is decoded: prepare() asks the item's URI (HEAD, off the main thread) for its length in
// the X-Content-Duration header (seconds); without one the duration stays unknown (C.TIME_UNSET).
// Playing up to a known duration ends playback (STATE_ENDED).
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;

import java.net.HttpURLConnection;
import java.net.URL;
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
    private long durationMs = C.TIME_UNSET;
    private final Runnable endCheck = this::checkEnded;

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
        durationMs = C.TIME_UNSET;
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
        new Thread(() -> {
            long duration = fetchDurationMs(prepared);
            main.post(() -> {
                if (item != prepared || state != STATE_BUFFERING) return;
                durationMs = duration;
                setState(STATE_READY);
            });
        }, "StandInPlayer-prepare").start();
    }

    /** The item's X-Content-Duration (seconds) in ms, or C.TIME_UNSET when the URI gives none. */
    private static long fetchDurationMs(MediaItem mediaItem) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(mediaItem.localConfiguration.uri.toString()).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                String seconds = connection.getResponseCode() == 200 ? connection.getHeaderField("X-Content-Duration") : null;
                return seconds == null ? C.TIME_UNSET : (long) (Double.parseDouble(seconds.trim()) * 1000);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return C.TIME_UNSET;
        }
    }

    private void checkEnded() {
        if (!playing || durationMs == C.TIME_UNSET) return;
        long left = durationMs - getCurrentPosition();
        if (left > 0) {
            main.postDelayed(endCheck, Math.max(1L, (long) (left / speed)));
            return;
        }
        basePositionMs = durationMs;
        setState(STATE_ENDED);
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
        PositionInfo from = new PositionInfo(getCurrentPosition());
        basePositionMs = Math.max(0L, positionMs);
        if (durationMs != C.TIME_UNSET) basePositionMs = Math.min(basePositionMs, durationMs);
        baseClockMs = SystemClock.uptimeMillis();
        // A seek back from the end plays again.
        if (state == STATE_ENDED && basePositionMs < durationMs) setState(STATE_READY);
        main.removeCallbacks(endCheck);
        checkEnded();
        PositionInfo to = new PositionInfo(basePositionMs);
        for (Listener l : new ArrayList<>(listeners)) l.onPositionDiscontinuity(from, to, DISCONTINUITY_REASON_SEEK);
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePositionMs;
        long position = basePositionMs + (long) ((SystemClock.uptimeMillis() - baseClockMs) * speed);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return durationMs;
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
        main.removeCallbacks(endCheck);
        checkEnded();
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
        main.removeCallbacks(endCheck);
        checkEnded();
    }
}
