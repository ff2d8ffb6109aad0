/*
 * Carries the long argument and repository reference of ProfileRepository.deleteProfile across a
 * suspension, and calls deleteProfile again with itself once the awaited result arrives.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.deleteProfile. */
public final class ProfileDelayContinuation extends ContinuationImpl {
    public ProfileRepository savedRepository;
    public long savedArgument;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileDelayContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Flagging label with the sign bit lets deleteProfile recognise this object as its resumed
        // state and read the awaited value from result.
        return this.repository.deleteProfile(0L, this);
    }
}
