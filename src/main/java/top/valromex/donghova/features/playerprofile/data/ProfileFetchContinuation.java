/*
 * Minimal state for ProfileRepository.listProfiles, which keeps no locals across its suspension:
 * only the awaited result and the resume label.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.listProfiles. */
public final class ProfileFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileFetchContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set, listProfiles reuses this object and continues at the stored label
        // with result as the value it waited for.
        return this.repository.listProfiles(this);
    }
}
