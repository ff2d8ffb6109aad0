/*
 * Stand-in for androidx.activity.ComponentActivity (R8 name p_2; the AAR is not served): context
 * listeners run before onCreate, a ViewModelStore kept for the activity, and the executor that
 * reportFullyDrawn work runs on.
 */
package androidx.activity;

import android.os.Bundle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class p_2 extends androidx.core.app.ComponentActivity implements ViewModelStoreOwner {
    private final List<d.c_2> contextListeners = new ArrayList<>();
    private final ViewModelStore viewModelStore = new ViewModelStore();
    public final Executor reportFullyDrawnExecutor = Runnable::run;

    public final void addOnContextAvailableListener(d.c_2 listener) {
        contextListeners.add(listener);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (d.c_2 listener : contextListeners) {
            listener.a(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
