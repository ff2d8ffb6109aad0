/*
 * A composable lambda that draws the progress bar. Compose calls it with a Composer and a
 * changed-flags int. It either skips its group or forwards the captured position, duration,
 * buffered amount, modifiers, interactivity flag and seek callbacks to PlayerUiKt.SeekBar.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerOverlayContent implements Function2 {
   public final long positionMs;
   public final long durationMs;
   public final long bufferedMs;
   public final a0.w_2 modifier;
   public final boolean interactive;
   public final Function1 onSeekPreview;
   public final Function0 onSeekFinished;
   public final a0.w_2 indicatorModifier;

   public PlayerOverlayContent(long positionMs, long durationMs, long bufferedMs, a0.w_2 modifier, boolean interactive, Function1 onSeekPreview, Function0 onSeekFinished, a0.w_2 indicatorModifier) {
      this.positionMs = positionMs;
      this.durationMs = durationMs;
      this.bufferedMs = bufferedMs;
      this.modifier = modifier;
      this.interactive = interactive;
      this.onSeekPreview = onSeekPreview;
      this.onSeekFinished = onSeekFinished;
      this.indicatorModifier = indicatorModifier;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      Composer composer = (Composer) value;

      // When the low two bits of changed equal 2 and the composer is skipping, no input has
      // changed, so the group is skipped instead of being rebuilt. Every captured value is final,
      // so a rerun would pass the same inputs anyway.
      if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The composer and the constant changed flags come last, in the order Compose expects for
         // a composable call.
         PlayerUiKt.SeekBar(
            positionMs,
            durationMs,
            bufferedMs,
            modifier,
            interactive,
            onSeekPreview,
            onSeekFinished,
            indicatorModifier);
      }

      return Unit.INSTANCE;
   }

}
