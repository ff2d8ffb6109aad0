/*
 * Turns a step count into a subtitle delay. The count is multiplied by 250 ms and added to
 * baseOffsetMs, and the sum goes through B_2.j with bounds -10000 and 10000. The result is then
 * published in the player state and saved through SubtitleDelayStore under the state's seriesKey.
 */
package app.player.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import top.valromex.donghova.features.player.data.SubtitleDelayStore;

public final class SeekAction implements Function1 {
   public final PlayerViewModel viewModel;
   public final long baseOffsetMs;

   public SeekAction(PlayerViewModel viewModel, long baseMs) {
      this.viewModel = viewModel;
      this.baseOffsetMs = baseMs;
   }

   @Override
   public final Object invoke(Object value) {
      int changeMs = (Integer) value;
      // Example: value 3 with baseOffsetMs 500 gives 3*250+500 = 1250. The 250L literal makes the
      // product a long.
      long adjustedDelay = changeMs * 250L + this.baseOffsetMs; // step 250ms
      long clamped = kotlin.collections.B_2.j(adjustedDelay, -10_000L, 10_000L);

      PlayerViewModel viewModel = this.viewModel;
      kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getStateFlow();
      TvPlayerState s = (TvPlayerState) stateFlow.getValue();
      TvPlayerState updated = PlayerScreenContentKt.withSubtitle(s, s.getSubtitleSource(), clamped);
      stateFlow.setValue(updated);

      Json json = SubtitleDelayStore.INSTANCE.getJson();
      // seriesKey is read after the update is published, from the state now in the flow.
      String seriesKey = ((TvPlayerState) stateFlow.getValue()).getSeriesKey();
      SubtitleDelayStore.INSTANCE.saveDelay(viewModel.getPrefs(), seriesKey, clamped);

      return Unit.INSTANCE;
   }

}
