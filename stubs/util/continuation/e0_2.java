// Stands in for androidx.datastore.core.State under its R8 name: a store state with its version a.
package util.continuation;

public abstract class e0_2 {
    public final int a;

    public e0_2(int a) {
        this.a = a;
    }
}
