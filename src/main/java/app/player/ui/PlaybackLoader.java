/*
 * Coroutine body that loads the item held in stateFlow into the ExoPlayer and starts playback, or
 * calls onEmpty when there is no item. invoke builds a fresh copy through create, storing the
 * received scope in payload, runs it at once and returns Unit, so it never suspends. The session's
 * currentTrackId is shared state: it decides whether cues are cleared and subtitles requested, so
 * those steps happen once per item id, while the player is reloaded on every run.
 */
package app.player.ui;

import J.J0_2;

import S3.F_2;
import S3.I;

import androidx.lifecycle.S_2;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import media.PlaybackItem;

import app.support.w_2;

public final class PlaybackLoader extends SuspendLambda implements Function2 {
    public final J0_2 errorFlag;
    public final J0_2 loadingFlag;
    public Object payload;
    public final Function0 onEmpty;
    public final ExoPlayer player;
    public final J0_2 stateFlow;
    public final PlayerViewModel session;

    public PlaybackLoader(PlayerViewModel playerViewModel, ExoPlayer exoPlayer, J0_2 mutableState, Function0 onEmpty, J0_2 mutableState2, J0_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.session = playerViewModel;
        this.player = exoPlayer;
        this.stateFlow = mutableState;
        this.onEmpty = onEmpty;
        this.loadingFlag = mutableState2;
        this.errorFlag = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaybackLoader playbackLoader = new PlaybackLoader(this.session, this.player, this.stateFlow, this.onEmpty, this.loadingFlag, this.errorFlag, continuation);
        playbackLoader.payload = obj;
        return playbackLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PlaybackLoader)this.create((F_2)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.m(obj);
        F_2 coroutineScope = (F_2)this.payload;
        PlaybackItem item = (PlaybackItem)this.stateFlow.getValue();
        Unit kotlinUnit = Unit.INSTANCE;
        if(item == null) {
            this.onEmpty.invoke();
            // With no item, no player call is made and both flags keep their previous values.
            return kotlinUnit;
        }
        // Both flags are cleared before the item is set up, so a loading or error mark from an
        // earlier run does not carry over.
        this.loadingFlag.setValue(Boolean.valueOf(false));
        this.errorFlag.setValue(Boolean.valueOf(false));
        long l = this.session.currentTrackId;
        long id = item.id;
        // a different item: clear the cues and load its subtitles
        if(l != id) {
            // The id is stored first, so a later run for the same item skips the cue reset and the
            // subtitle request.
            this.session.currentTrackId = id;
            this.session.cues.l(null, u_2.e);
            String currentLang = item.subtitleLabel;
            if(currentLang != null) {
                // The subtitle request runs as its own coroutine and is not awaited, so playback
                // below starts without it; an item with no subtitle label is left with cleared
                // cues.
                I.j(S_2.k(this.session), null, null, new SubtitleLoadContinuation(this.session, item, currentLang, null), 3);
            }
        }
        MediaItem fromUri = MediaItem.fromUri(item.streamUrl);
        // Seconds become milliseconds, e.g. 90 gives 90000; a negative position such as -2 gives
        // -2000, which is raised to 0 so playback starts from the beginning.
        long resumeMs = (long)(item.resumePositionSeconds * 1000);
        if(resumeMs < 0L) {
            resumeMs = 0L;
        }
        ExoPlayer player = this.player;
        player.setMediaItem(fromUri, resumeMs);
        player.prepare();
        player.setPlayWhenReady(true);
        return kotlinUnit;
    }
}
