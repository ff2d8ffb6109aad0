/*
 * A static table for switch statements on PlayerPanel. The array is sized to the enum's value
 * count and filled once, during class initialisation, with case labels 1 to 9 at fixed slots.
 */
package app.player.ui2;

public abstract class SettingsKindOrdinalMap {
   public static final int[] $SwitchMap$app$player$ui2$SubtitleChange;

   static {
      // Slots not written keep Java's default 0. The enum needs at least nine values, because a
      // write past the array throws ArrayIndexOutOfBoundsException and these catches don't handle
      // it.
      int[] ordinals = new int[PlayerPanel.values().length];
      // Each write sits in its own try, so a NoSuchFieldError on the enum reference is swallowed
      // and the remaining slots still get filled. Example: ordinals[5] ends up holding 9, while
      // ordinals[6] holds 6.
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[0] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[1] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[2] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[3] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[4] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[6] = 6;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[7] = 7;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[8] = 8;
      } catch (NoSuchFieldError ignored) {}
      try {
         PlayerPanel kind = PlayerPanel.Subtitles;
         ordinals[5] = 9;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$player$ui2$SubtitleChange = ordinals;
   }
}
