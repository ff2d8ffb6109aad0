/*
 * The app's colour constants as the theme root reads them from this name: the same seventeen
 * colours ThemeColors builds, inherited from it.
 */
package palette;

import app.theme.ThemeColors;

public abstract class ColorScheme extends ThemeColors {
}
