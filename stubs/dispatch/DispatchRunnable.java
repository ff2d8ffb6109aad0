/*
 * Stand-in for androidx.activity's posted runnable (R8-merged class): kind 3 attaches the back
 * dispatcher's lifecycle observer on the main thread.
 */
package dispatch;

import androidx.activity.LifecycleDispatchObserver;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.app.ComponentActivity;

public final class DispatchRunnable implements Runnable {
    public final ComponentActivity activity;
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public DispatchRunnable(ComponentActivity activity, OnBackPressedDispatcher dispatcher, int kind) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getLifecycle().addObserver(new LifecycleDispatchObserver(dispatcher, activity, 0));
    }
}
