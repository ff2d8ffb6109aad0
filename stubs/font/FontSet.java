// Stands in for androidx.compose.ui.text.font.FontFamily(fonts) under the renamed name font.FontSet.
package font;

import java.util.List;

public final class FontSet {
    public final List<FontEntry> fonts;

    public FontSet(List<FontEntry> fonts) {
        this.fonts = fonts;
    }
}
