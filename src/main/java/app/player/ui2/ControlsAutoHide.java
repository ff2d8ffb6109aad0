/*
 * Decides what the controls do when a hide action fires. With pending items present, it replaces
 * the items list with a value derived from it, and an empty result also triggers bumpInteraction
 * on dismissTimer. With no pending items, it calls onHide unless the overlay is both visible and
 * paused. In that one case it hides the overlay in place by setting the display state to false.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsAutoHide implements Function0 {
   public final PlayerPanel pendingItems;
   public final Function0 onHide;
   public final boolean keepVisible;
   public final MutableState itemsState;
   public final MutableState visibleState;
   public final J.G0_2 dismissTimer;
   public final MutableState pinnedState;
   public final MutableState pausedState;

   public ControlsAutoHide(PlayerPanel items, Function0 onHide, boolean keepVisible, MutableState itemsState, MutableState visibleState, J.G0_2 dismissTimer, MutableState pinnedState, MutableState pausedState) {
      this.pendingItems = items;
      this.onHide = onHide;
      this.keepVisible = keepVisible;
      this.itemsState = itemsState;
      this.visibleState = visibleState;
      this.dismissTimer = dismissTimer;
      this.pinnedState = pinnedState;
      this.pausedState = pausedState;
   }

   @Override
   public final Object invoke() {
      MutableState displayState = this.visibleState;
      // pendingItems is only checked for null; its contents never steer the branch.
      if (this.pendingItems != null) {
         MutableState itemsState = this.itemsState;

         itemsState.setValue(
            kotlin.collections.m_2.U(
               (List) itemsState.getValue()
            )
         );

         // if no items left, force the display state visible
         if (((List) itemsState.getValue()).isEmpty()) {
            displayState.setValue(Boolean.TRUE);
            PlayerUiKt.bumpInteraction(this.dismissTimer);
         }
      } else {
         boolean pinned = (Boolean) this.pinnedState.getValue();
         Function0 onComplete = this.onHide;
         // pinned and keepVisible are tested before the paused check, so both call onHide even for
         // a visible, paused overlay. Example: pinned=false, keepVisible=false, visible=true and
         // paused=true hides in place; with paused=false, onHide runs instead.
         if (pinned) {
            onComplete.invoke();
         } else if (this.keepVisible) {
            onComplete.invoke();
         } else if ((Boolean) displayState.getValue() && (Boolean) this.pausedState.getValue()) {
            displayState.setValue(Boolean.FALSE);
         } else {
            onComplete.invoke();
         }
      }

      return Unit.INSTANCE;
   }
}
