/*
 * A composable lambda that draws the party room. The Function2 entry unboxes the Composer and int
 * handed over by Compose. The typed invoke forwards the captured party state, visibility, title
 * and callbacks to GroupChatPanelKt.GroupChatPanel.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import top.valromex.donghova.features.chat.data.PartyState;

public final class PlayerControlsContent implements Function2 {
   public final PartyState viewModel;
   public final boolean visible;
   public final String title;
   public final Function0 onPlay;
   public final Function0 isPlaying;
   public final Function0 paused;
   public final Function1 onEpisodeChange;
   public final Function1 onSourceChange;
   public final Function1 onQualityChange;

   /**
    * Parameters are stored under different names than the ones they arrive with: paused goes into
    * isPlaying, onPause into paused and onSettingsClick into onQualityChange. n is not stored.
    */
   public PlayerControlsContent(PartyState viewModel, boolean visible, String title, Function0 onPlay, Function0 paused, Function0 onPause, Function1 onEpisodeChange, Function1 onSourceChange, Function1 onSettingsClick, int n) {
      this.viewModel = viewModel;
      this.visible = visible;
      this.title = title;
      this.onPlay = onPlay;
      this.isPlaying = paused;
      this.paused = onPause;
      this.onEpisodeChange = onEpisodeChange;
      this.onSourceChange = onSourceChange;
      this.onQualityChange = onSettingsClick;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      this.invoke((Composer) var1, (Integer) var2);
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int i) {
      // The changed flags for the panel come from J.d_2.P(7); the incoming i is not consulted.
      int maskedFlags = J.d_2.P(7);
      Function1 qualityLabel = this.onQualityChange;
      app.player.GroupChatPanelKt.GroupChatPanel(androidx.compose.foundation.layout.BoxScope.Instance, this.viewModel, this.visible, this.title, this.onPlay, this.isPlaying, this.paused, this.onEpisodeChange, this.onSourceChange, qualityLabel);
   }
}
