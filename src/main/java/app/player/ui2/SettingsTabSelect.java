/*
 * Maps a tab position to a PlayerPanel value and hands it to onTabSelected: 0 is Subtitles, 1
 * Quality, 2 Speed, 3 More and 4 Episodes.
 */
package app.player.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsTabSelect implements Function0 {
   public final int tabIndex;
   public final Function1 onTabSelected;

   public SettingsTabSelect(int tabIndex, Function1 onTabSelected) {
      this.tabIndex = tabIndex;
      this.onTabSelected = onTabSelected;
   }

   @Override
   public final Object invoke() {
      // Any other index, including negatives and anything above 4, falls to Party, so the callback
      // always receives a value and the method always returns Unit. Example: tabIndex 7 selects
      // Party.
      switch (tabIndex) {
         case 0:
            PlayerPanel SubtitleChangeSubtitles = PlayerPanel.Subtitles;
            onTabSelected.invoke(SubtitleChangeSubtitles);
            return Unit.INSTANCE;
         case 1:
            PlayerPanel SubtitleChangeQuality = PlayerPanel.Quality;
            onTabSelected.invoke(SubtitleChangeQuality);
            return Unit.INSTANCE;
         case 2:
            PlayerPanel SubtitleChangeSpeed = PlayerPanel.Speed;
            onTabSelected.invoke(SubtitleChangeSpeed);
            return Unit.INSTANCE;
         case 3:
            PlayerPanel SubtitleChangeMore = PlayerPanel.More;
            onTabSelected.invoke(SubtitleChangeMore);
            return Unit.INSTANCE;
         case 4:
            PlayerPanel SubtitleChangeEpisodes = PlayerPanel.Episodes;
            onTabSelected.invoke(SubtitleChangeEpisodes);
            return Unit.INSTANCE;
         default:
            PlayerPanel SubtitleChangeParty = PlayerPanel.Party;
            onTabSelected.invoke(SubtitleChangeParty);
            return Unit.INSTANCE;
      }
   }

}
