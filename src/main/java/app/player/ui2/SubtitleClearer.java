/*
 * A coroutine body that moves a message from player state into a local Compose state. When the UI
 * snapshot carries a message, it is written to subtitleState. If the view model's state flow still
 * holds a message, that flow is rewritten through TvPlayerState.copy and published with l.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubtitleClearer extends SuspendLambda implements Function2 {
   public final MutableState uiStateFlow;
   public final PlayerViewModel viewModel;
   public final MutableState subtitleState;

   public SubtitleClearer(MutableState uiStateFlow, PlayerViewModel player, MutableState subtitleState, Continuation continuation) {
      super(2, continuation);
      this.uiStateFlow = uiStateFlow;
      this.viewModel = player;
      this.subtitleState = subtitleState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PlayerViewModel viewModel = this.viewModel;
      return new SubtitleClearer(this.uiStateFlow, viewModel, this.subtitleState, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SubtitleClearer clearer = (SubtitleClearer) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      clearer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List speeds = PlayerUiKt.playbackSpeeds;
      String message = ((TvPlayerState) this.uiStateFlow.getValue()).message;
      // A null message in the UI snapshot ends the run with neither state touched, so the previous
      // subtitleState value stays.
      if (message != null) {
         this.subtitleState.setValue(message);
         V3.Z_2 stateSource = this.viewModel.stateFlow;
         // The view model's own flow is checked again here, so the copy is published only while
         // that flow still holds a non-null message, not on every run.
         if (((TvPlayerState) stateSource.getValue()).message != null) {
            // All arguments apart from the source state are placeholders. The trailing constant
            // picks which slots copy takes from them, and it differs from the constants used for
            // the track key and the subtitle delay.
            TvPlayerState updated = TvPlayerState.copy(
               (TvPlayerState) stateSource.getValue(), null, false, null, null,
               null, null, null, null, null, null, 0, null, null, null, null, null, null, 0L,
               null, null, null, null, null, 0, null, 67108863
            );
            stateSource.l(null, updated);
         }
      }
      return Unit.INSTANCE;
   }
}
