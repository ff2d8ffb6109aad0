/*
 * Keeps a ProfileRepository2 reference across a suspension of its saveSettings and calls
 * saveSettings again with itself when resumed.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository2.saveSettings. */
public final class ProfileActivateContinuation extends ContinuationImpl {
    public ProfileRepository2 savedRepository;
    public Object result;
    public int label;
    public final ProfileRepository2 repository;

    public ProfileActivateContinuation(ProfileRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label tells ProfileRepository2.saveSettings to resume from this state
        // rather than start afresh.
        return this.repository.saveSettings(null, this);
    }
}
