/*
 * Coroutine body that starts playback of the currently selected cast entry, or only calls onEnded
 * when no entry is selected. Otherwise it resets the playing and ready states to false. When the
 * entry id differs from the id stored on the view model, it records the new id, empties the
 * subtitle list and, if the entry has a subtitle URL, starts a SubtitleLoader on the view model
 * scope. It then loads the entry's URL into the player at its start offset, prepares the player
 * and sets it to play when ready.
 */
package app.media.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import cast.CastPlay;

import kotlin.jvm.functions.Function0;
import functions.ScopedAction;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import results.UnitValue;

import intrinsics.SuspendState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Plays the selected entry: clears both flags, and when the entry id changed resets the subtitles
 * and loads them from the entry's subtitle URL; then prepares the player at the entry's position.
 * With no entry selected it only calls {@code onEnded}.
 */
public final class PlaybackUpdater extends SuspendLambda implements ScopedAction {
    public Object item;
    public final PlayerViewModel holder;
    public final ExoPlayer player;
    public final MutableState stateFlow;
    public final Function0 onEnded;
    public final MutableState playingFlow;
    public final MutableState readyFlow;

    public PlaybackUpdater(
        PlayerViewModel holder,
        ExoPlayer player,
        MutableState state,
        Function0 onEnded,
        MutableState playing,
        MutableState ready,
        Continuation continuation
    ) {
        super(2, continuation);
        this.holder = holder;
        this.player = player;
        this.stateFlow = state;
        this.onEnded = onEnded;
        this.playingFlow = playing;
        this.readyFlow = ready;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        PlaybackUpdater playbackUpdater =
            new PlaybackUpdater(
                this.holder,
                this.player,
                this.stateFlow,
                this.onEnded,
                this.playingFlow,
                this.readyFlow,
                continuation
            );
        playbackUpdater.item = item;
        return playbackUpdater;
    }

    @Override
    public final Object invoke(Object item, Object continuation) {
        PlaybackUpdater playbackUpdater = (PlaybackUpdater) this.create(
            (CoroutineScope) item,
            (Continuation) continuation
        );
        UnitValue unitValue = UnitValue.value;
        // The body never suspends, so its result is discarded and Unit is returned directly.
        playbackUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object scope = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        CastPlay throwable = (CastPlay) this.stateFlow.getValue();
        UnitValue unitValue = UnitValue.value;
        if (throwable == null) {
            this.onEnded.invoke();
            return unitValue;
        }
        Boolean bool = Boolean.FALSE;
        this.playingFlow.setValue(bool);
        this.readyFlow.setValue(bool);
        PlayerViewModel playerViewModel = this.holder;
        // The position field holds the id of the last entry played, so selecting the same entry
        // again keeps its subtitles and skips a reload; with a stored id of 7 and an entry id of
        // 7, this block is skipped.
        if (playerViewModel.position != throwable.id) {
            playerViewModel.position = throwable.id;
            Object emptyList = CollectionsKt.emptyList();
            MutableStateFlow mutableState = playerViewModel._subtitles;
            // getClass only forces a null check on the subtitle flow before it is written.
            mutableState.getClass();
            mutableState.setValue(emptyList);
            String string = throwable.subtitleUrl;
            if (string != null) {
                S3.I.j(
                    ViewModelKt.getViewModelScope(playerViewModel),
                    null,
                    null,
                    new SubtitleLoader(playerViewModel, throwable, string),
                    3
                );
            }
        }

        MediaItem mediaItem = MediaItem.fromUri(throwable.url);
        // Converts seconds to milliseconds for the player: a position of 12 gives 12000.
        long millis = (long) (throwable.positionSec * 1000);
        // A negative position is clamped to 0, so the player always receives a start offset of
        // zero or more.
        if (millis < 0L) {
            millis = 0L;
        }
        this.player.setMediaItem(mediaItem, millis);
        // prepare starts loading the newly set item, and setPlayWhenReady(true) makes playback
        // begin once the player is ready.
        this.player.prepare();
        this.player.setPlayWhenReady(true);

        return unitValue;
    }
}
