/*
 * Callback that, when invoked with a Throwable cause, detaches a PreDrawResumeListener from its
 * ViewTreeObserver through the owning ViewTarget. The listener itself performs the same removal
 * once it has found a size.
 */
package app.layout;

import android.view.ViewTreeObserver;

import base.UnitValue;

public final class PreDrawCancelHandler implements functions.Callback2 {

    public final ViewTarget owner;
    public final ViewTreeObserver observer;
    public final PreDrawResumeListener listener;

    public PreDrawCancelHandler(ViewTarget owner, ViewTreeObserver observer, PreDrawResumeListener listener) {
        this.owner = owner;
        this.observer = observer;
        this.listener = listener;
    }

    public final Object invoke(Object cause) {
        // A non-null argument that is not a Throwable fails this cast with ClassCastException
        // before any removal happens.
        Throwable throwable = (Throwable) cause;
        ViewTreeObserver viewTreeObserver = this.observer;
        PreDrawResumeListener preDrawResumeListener = this.listener;
        this.owner.removePreDrawListener(
                viewTreeObserver,
                preDrawResumeListener
        );
        return UnitValue.INSTANCE;
    }
}
