// Stands in for an R8 outline helper class under its R8 name (not RecyclerView): f is one hash step;
// u (and v) is the outlined composite-key-hash update of an emitted node.
package androidx.recyclerview.widget;

public final class e_2 {
    private e_2() {
    }

    /** (acc + hash of b) * m. */
    public static int f(int acc, int m, boolean b) {
        return (acc + Boolean.hashCode(b)) * m;
    }

    /** updateRememberedValue(hash), then Updater.set(value, setter) on the node being emitted. */
    public static void u(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        androidx.compose.ui.node.ComposeUiNode.INSTANCE.set(composer.getCurrentNode(), setter, value);
    }

    public static void v(int hash, androidx.compose.runtime.Composer composer, int value, Object setter) {
        u(hash, composer, value, setter);
    }
}
