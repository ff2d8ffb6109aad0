// Stands in for androidx.compose.ui.unit.LayoutDirection under the renamed name layout.Direction.
package layout;

public final class Direction {
    public static final androidx.compose.ui.unit.LayoutDirection Rtl = androidx.compose.ui.unit.LayoutDirection.Rtl;

    private Direction() {
    }
}
