/*
 * Holds the app's fixed colors as packed longs, computed once when the class loads. They are built
 * from ARGB longs through ColorFactory.fromArgb, or from ints through fromArgbInt. Other code
 * reads the fields directly or through the two getters.
 */
package app.theme;

import graphics.ColorFactory;

public abstract class ThemeColors {
  public static final long blueLight = ColorFactory.fromArgb(4279045914L);
  
  public static final long tealLight = ColorFactory.fromArgb(4279572520L);
  
  public static final long greenLight = ColorFactory.fromArgb(4280164918L);
  
  public static final long limeLight = ColorFactory.fromArgb(4280691520L);
  
  public static final long whiteColor = ColorFactory.fromArgb(4294286859L);
  
  public static final long paleYellow = ColorFactory.fromArgb(4294687524L);
  
  public static final long ivoryColor = ColorFactory.fromArgb(4294538006L);
  
  public static final long greyColor = ColorFactory.fromArgb(4287323382L);
  
  public static final long opaqueWhite = ColorFactory.fromArgb(4294967295L);
  
  public static final long faintBlue = ColorFactory.fromArgb(3439329279L);
  
  public static final long faintIndigo = ColorFactory.fromArgb(2164260863L);
  
  public static final long darkBlue = ColorFactory.fromArgb(4279286145L);
  
  public static final long paleRose = ColorFactory.fromArgb(4293870660L);
  
  public static final long textPrimary = ColorFactory.fromArgb(0xFFF1F5F9L);
  
  public static final long textSecondary = ColorFactory.fromArgb(0xFF94A3B8L);
  
  public static final long accent = ColorFactory.fromArgb(0xFFF97316L);
  
  public static final long outline = ColorFactory.fromArgb(0x33FFFFFFL);
  
  public static final long surface = ColorFactory.fromArgb(0xFF161A2BL);
  
  public static final long surfaceFocused = ColorFactory.fromArgb(0xFF1E2235L);
  
  public static final long textPressed = ColorFactory.fromArgb(0xFF0B0D16L);
  
  /**
   * Alias of accent. Java rejects a forward reference here, so this field must stay below accent,
   * and changing accent changes it too.
   */
  public static final long gradientStart = accent;
  
  public static final long gradientEnd = ColorFactory.fromArgb(0xFFFBBB24L);
  
  /**
   * Same value as gradientEnd, so the two change together.
   */
  public static final long textAccent = gradientEnd;
  
  public static final long connected = ColorFactory.fromArgb(0xFF10B981L);
  
  /**
   * This field and the two below use the int overload, so their arguments are signed 32-bit values
   * rather than longs.
   */
  public static final long shadowBlack = ColorFactory.fromArgbInt(352321535);
  
  public static final long shadowNavy = ColorFactory.fromArgbInt(536870911);
  
  public static final long shadowGrey = ColorFactory.fromArgbInt(654311423);
  
  /**
   * Blank final, so the static block below must assign it exactly once.
   */
  public static final long shadowAccent;

  static {
    // Result is not kept.
    ColorFactory.fromArgb(3859615514L);
    shadowAccent = ColorFactory.fromArgbInt(1727372811);
  }
  
  public static long getWhiteColor() {
    return whiteColor;
  }
  
  public static long getFaintBlue() {
    return faintBlue;
  }
}
