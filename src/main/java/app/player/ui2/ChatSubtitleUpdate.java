/*
 * A coroutine body that copies the current state's episodeId into the chat session's
 * pendingEpisodeId. invoke builds a fresh instance through create and runs invokeSuspend once. The
 * body never suspends, so the work finishes before invoke returns Unit.
 */
package app.player.ui2;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import top.valromex.donghova.features.chat.data.PartyPlaybackSync;

public final class ChatSubtitleUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State uiStateFlow;
   public final State chatState;

   public ChatSubtitleUpdate(State uiStateFlow, State chatState, Continuation continuation) {
      super(2, continuation);
      this.uiStateFlow = uiStateFlow;
      this.chatState = chatState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create ignores its value argument; only the two captured states and the new continuation
      // carry over.
      return new ChatSubtitleUpdate(this.uiStateFlow, this.chatState, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ChatSubtitleUpdate update = (ChatSubtitleUpdate) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List speeds = PlayerUiKt.getPlaybackSpeeds();
      // The write needs a non-null, non-empty episodeId and a ChatSession that is present.
      // Otherwise pendingEpisodeId keeps its previous value; for example, episodeId "" leaves it
      // unchanged.
      String subtitle = ((TvPlayerState) this.uiStateFlow.getValue()).getEpisodeId();
      if (subtitle != null) {
         PartyPlaybackSync state2 = (PartyPlaybackSync) this.chatState.getValue();
         if (state2 != null && subtitle.length() > 0) {
            state2.setPendingEpisodeId(subtitle);
         }
      }
      return Unit.INSTANCE;
   }
}
