/*
 * Maps a tab position to a SubtitleChange value and hands it to onTabSelected: 0 is Subtitles, 1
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
            SubtitleChange SubtitleChangeSubtitles = SubtitleChange.Subtitles;
            onTabSelected.invoke(SubtitleChangeSubtitles);
            return Unit.INSTANCE;
         case 1:
            SubtitleChange SubtitleChangeQuality = SubtitleChange.Quality;
            onTabSelected.invoke(SubtitleChangeQuality);
            return Unit.INSTANCE;
         case 2:
            SubtitleChange SubtitleChangeSpeed = SubtitleChange.Speed;
            onTabSelected.invoke(SubtitleChangeSpeed);
            return Unit.INSTANCE;
         case 3:
            SubtitleChange SubtitleChangeMore = SubtitleChange.More;
            onTabSelected.invoke(SubtitleChangeMore);
            return Unit.INSTANCE;
         case 4:
            SubtitleChange SubtitleChangeEpisodes = SubtitleChange.Episodes;
            onTabSelected.invoke(SubtitleChangeEpisodes);
            return Unit.INSTANCE;
         default:
            SubtitleChange SubtitleChangeParty = SubtitleChange.Party;
            onTabSelected.invoke(SubtitleChangeParty);
            return Unit.INSTANCE;
      }
   }

}
