/*
 * Disposable effect result whose dispose reads the stored index and leaves all state unchanged.
 */
package app.player;

public final class IndexedNoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {

    public final int index;

    public IndexedNoOpDisposable(int index) {
        this.index = index;
    }

    private final void skip() {}

    private final void ignore() {}

    private final void idle() {}

    @Override
    public final void dispose() {
        int i = index;
    }
}
