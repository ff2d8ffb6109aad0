// Stands in for androidx.compose.ui.text.font.FontWeight (and its companion constants) under the
// renamed name font.Weight.
package font;

public final class Weight extends androidx.compose.ui.text.font.FontWeight {
    public static final Weight LIGHT = new Weight(300);
    public static final Weight NORMAL = new Weight(400);
    public static final Weight MEDIUM = new Weight(500);
    public static final Weight SEMI_BOLD = new Weight(600);
    public static final Weight BOLD = new Weight(700);

    public Weight(int weight) {
        super(weight);
    }
}
