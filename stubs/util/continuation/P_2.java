// Stands in for androidx.datastore.core.Final under its R8 name: the closed state, with its cause.
package util.continuation;

public final class P_2 extends e0_2 {
    public final Throwable b;

    public P_2(Throwable b) {
        super(Integer.MAX_VALUE);
        this.b = b;
    }
}
