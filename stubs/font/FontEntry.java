// Stands in for androidx.compose.ui.text.font.Font(resId, weight) under the renamed name
// font.FontEntry: a font resource and its weight.
package font;

public final class FontEntry {
    public final int resId;
    public final Weight weight;

    public FontEntry(int resId, Weight weight) {
        this.resId = resId;
        this.weight = weight;
    }
}
