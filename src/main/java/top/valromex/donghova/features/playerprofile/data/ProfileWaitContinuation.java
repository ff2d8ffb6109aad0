/*
 * Carries a long argument and a ProfileRepository2 reference across a suspension of
 * ProfileRepository2.deleteProfile, and calls deleteProfile with itself to continue.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository2.deleteProfile. */
public final class ProfileWaitContinuation extends ContinuationImpl {
    public ProfileRepository2 savedRepository;
    public long savedArgument;
    public Object result;
    public int label;
    public final ProfileRepository2 repository;

    public ProfileWaitContinuation(ProfileRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // With label flagged by the sign bit, deleteProfile recognises this object as its resumed
        // state and reads the awaited value from result.
        return this.repository.deleteProfile(0L, this);
    }
}
