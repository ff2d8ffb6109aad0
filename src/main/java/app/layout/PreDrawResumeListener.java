/*
 * Waits for a view to have a size. On every pre-draw pass it asks the owning ViewTarget for its
 * size, and once that size is non-null it unregisters itself and resumes the stored continuation
 * with it.
 */
package app.layout;

import android.view.ViewTreeObserver;

public final class PreDrawResumeListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewTarget owner;
    public final ViewTreeObserver observer;
    public final concurrent.CancellableContinuation continuation;
    /**
     * Keeps the continuation from being resumed a second time if onPreDraw runs again after the
     * size was delivered.
     */
    public boolean resumed;

    public PreDrawResumeListener(ViewTarget owner, ViewTreeObserver observer, concurrent.CancellableContinuation continuation) {
        this.owner = owner;
        this.observer = observer;
        this.continuation = continuation;
    }

    public final boolean onPreDraw() {
        ViewTarget viewTarget = owner;
        TargetSize targetSize = viewTarget.getSize();
        // A null size means there is none yet, so the listener stays registered and tries again on
        // the next pass.
        if (targetSize != null) {
            ViewTreeObserver viewTreeObserver = observer;
            PreDrawResumeListener preDrawResumeListener = this;
            viewTarget.removePreDrawListener(
                    viewTreeObserver,
                    preDrawResumeListener
            );
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(targetSize);
            }
        }
        // Returning true lets the current draw proceed whether or not a size was found.
        return true;
    }
}
