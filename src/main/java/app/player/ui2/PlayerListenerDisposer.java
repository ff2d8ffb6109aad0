/*
 * Cleanup that runs when the owning effect is disposed. It detaches the listener from the player
 * and releases the chat session's active component slot.
 */
package app.player.ui2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.ComponentBridge;
import top.valromex.donghova.features.chat.data.ChatSession;

public final class PlayerListenerDisposer implements DisposableEffectResult {
   public final ExoPlayer player;
   public final PlayerListener player_listener;
   public final ChatSession chatState;
   public final ComponentBridge component;

   public PlayerListenerDisposer(ExoPlayer player, PlayerListener playerListener, ChatSession chatState, ComponentBridge component) {
      this.player = player;
      this.player_listener = playerListener;
      this.chatState = chatState;
      this.component = component;
   }

   @Override
   public final void dispose() {
      this.player.removeListener(this.player_listener);
      ChatSession chatState = this.chatState;
      // This is a reference comparison: the slot is cleared only if it still holds this exact
      // component, so a component set by a newer effect stays.
      if (chatState.activeComponent == this.component) {
         chatState.activeComponent = null;
      }
   }
}
