/*
 * Builds one activity component per instance, on first request, from the application's singleton
 * component, and hands it to the Hilt view-model factory, which wraps the default factory. The
 * content is set in onCreate once the superclass has run. Every back press goes through one
 * dispatcher created on first use. addBackCallback registers a callback on that dispatcher and
 * returns a handle that enables, disables or removes it.
 */
package top.valromex.donghova.tv.app;

import android.os.Bundle;
import androidx.activity.ActivityLazyInitializer;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.compose.BackHandle;
import androidx.activity.compose.BackRegistry;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher activity, with its Hilt base and ComponentActivity merged in: the activity
 * component, the view-model factory built on it, the back dispatcher, and the app's content.
 */
public final class TvMainActivity extends androidx.activity.p_2 implements HasDefaultViewModelProviderFactory, BackRegistry {
    public boolean injected;
    private ActivityRetainedComponentImpl component;
    private final Lazy<Object> defaultFactory = LazyKt.lazy(new ActivityLazyInitializer(this, 0));
    private final Lazy<Object> backDispatcher = LazyKt.lazy(new ActivityLazyInitializer(this, 3));

    public TvMainActivity() {
        // Registered in the constructor so the injector runs as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new TvMainActivityInjector(this));
    }

    /** The activity component (Hilt's generatedComponent()). */
    public final synchronized Object c() {
        // Synchronized and null-checked so every call returns the same component; TvApplication
        // likewise creates its singleton only once.
        if (component == null) {
            SingletonComponentImpl singleton = ((TvApplication) getApplication()).generatedComponent();
            component = new ActivityRetainedComponentImpl(singleton, new ActivityComponent(singleton));
        }
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.compose.ComponentActivityKt.setContent(this, TvAppLambdas.tvContentLambda);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each call builds a new factory over the same component; view models that Hilt does not
        // create fall through to the lazily created default factory.
        return new HiltViewModelFactory(((ActivityRetainedComponentImpl) c()).a(), (ViewModelProvider.Factory) defaultFactory.getValue());
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) backDispatcher.getValue();
    }

    @Override
    public void onBackPressed() {
        // Hands the press to the dispatcher so callbacks added through addBackCallback receive it.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public BackHandle addBackCallback(boolean enabled, Function0<Unit> onBack) {
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke();
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        return new BackHandle() {
            @Override
            public boolean getEnabled() {
                return callback.isEnabled();
            }

            @Override
            public void setEnabled(boolean value) {
                callback.setEnabled(value);
            }

            @Override
            public void remove() {
                callback.remove();
            }
        };
    }
}
