/*
 * Minimal state for ProfileRepository.getToken, holding only the awaited result and the resume
 * label, because no locals outlive its suspension.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.getToken. */
public final class ProfileSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileSyncContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label tells getToken to continue at its stored step with result as the
        // awaited value.
        return this.repository.getToken(this);
    }
}
