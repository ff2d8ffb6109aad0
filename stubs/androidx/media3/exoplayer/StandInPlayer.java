// Stand-in for media3's player implementation behind ExoPlayer.Builder.build(). It keeps the media
// item and the play/pause/seek/speed/volume state; prepare() reaches READY on the main looper, and
// while playing the position advances with the main looper's clock (SystemClock.uptimeMillis).
// Nothing is decoded: prepare() asks the item's URI (HEAD, off the main thread) for its length in
// the X-Content-Duration header (seconds); without one the duration stays unknown (C.TIME_UNSET).
// Playing up to a known duration ends playback (STATE_ENDED). A source that can't be reached, or
// answers other than 200, fails as media3 fails it: back to STATE_IDLE and onPlayerError with a
// network error, or a bad HTTP status whose cause carries the status. The same answer's X-Content-Tracks
// ("audio:ja,audio:fa,text:en") gives the stream's tracks, one group each; the track selection
// parameters pick among them as media3 does (an override, else the preferred audio language, else
// the first audio track; text only by an override and while not disabled), and a changed
// selection is reported through onTracksChanged.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.HttpDataSource;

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
    private List<TrackGroup> trackGroups = new ArrayList<>();
    private Tracks tracks = Tracks.EMPTY;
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
            String[] head = null;
            PlaybackException failure = null;
            try {
                head = fetchHead(prepared);
            } catch (HttpDataSource.InvalidResponseCodeException e) {
                failure = new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
            } catch (Exception e) {
                failure = new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
            }
            final String[] answer = head;
            final PlaybackException error = failure;
            main.post(() -> {
                if (item != prepared || state != STATE_BUFFERING) return;
                if (error != null) {
                    setState(STATE_IDLE);
                    for (Listener l : new ArrayList<>(listeners)) l.onPlayerError(error);
                    return;
                }
                durationMs = answer[0] == null ? C.TIME_UNSET : (long) (Double.parseDouble(answer[0].trim()) * 1000);
                trackGroups = new ArrayList<>();
                if (answer[1] != null) {
                    for (String track : answer[1].split(",")) {
                        String[] typeAndLanguage = track.trim().split(":", 2);
                        int type = typeAndLanguage[0].equals("audio") ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT;
                        trackGroups.add(new TrackGroup(type, List.of(new Format(typeAndLanguage[1], null, 0))));
                    }
                }
                updateTracks();
                setState(STATE_READY);
            });
        }, "StandInPlayer-prepare").start();
    }

    /** The item's X-Content-Duration (seconds) and X-Content-Tracks, each null when the URI gives none. */
    private static String[] fetchHead(MediaItem mediaItem) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(mediaItem.localConfiguration.uri.toString()).openConnection();
        connection.setRequestMethod("HEAD");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int status = connection.getResponseCode();
            if (status != 200) throw new HttpDataSource.InvalidResponseCodeException(status);
            return new String[] {connection.getHeaderField("X-Content-Duration"), connection.getHeaderField("X-Content-Tracks")};
        } finally {
            connection.disconnect();
        }
    }

    /** Selects among the stream's tracks by the parameters; listeners hear of new tracks or a changed selection. */
    private void updateTracks() {
        TrackGroup audio = null;
        for (TrackGroup group : trackGroups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue;
            if (group.getFormat(0).language.equals(trackParameters.preferredAudioLanguage)) {
                audio = group;
                break;
            }
            if (audio == null) audio = group;
        }
        List<Tracks.Group> groups = new ArrayList<>();
        boolean changed = tracks.groups.size() != trackGroups.size();
        for (int i = 0; i < trackGroups.size(); i++) {
            TrackGroup group = trackGroups.get(i);
            boolean selected = group == audio;
            for (TrackSelectionOverride override : trackParameters.overrides) {
                if (override.getType() == group.type) selected = override.mediaTrackGroup == group;
            }
            selected &= !trackParameters.disabledTrackTypes.contains(group.type);
            groups.add(new Tracks.Group(group.type, group, 1, new boolean[] {selected}));
            changed = changed || tracks.groups.get(i).getMediaTrackGroup() != group || tracks.groups.get(i).isTrackSelected(0) != selected;
        }
        if (!changed) return;
        tracks = new Tracks(groups);
        for (Listener l : new ArrayList<>(listeners)) l.onTracksChanged(tracks);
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
        updateTracks();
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
