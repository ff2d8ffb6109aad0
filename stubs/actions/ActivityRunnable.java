/*
 * Stand-in for androidx.activity's fallback back action (R8-merged runnable class): with kind 5 it
 * does what Activity.onBackPressed does when nothing handles back, finishing the activity.
 */
package actions;

import androidx.core.app.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityRunnable(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAfterTransition();
    }
}
