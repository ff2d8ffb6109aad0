/*
 * Keeps a PlayerProfileRepository reference across a suspension of fetchUserId and calls
 * fetchUserId again with itself on resume.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of PlayerProfileRepository.fetchUserId. */
public final class ProfileDeleteContinuation extends ContinuationImpl {
    public PlayerProfileRepository savedRepository;
    public Object result;
    public int label;
    public final PlayerProfileRepository repository;

    public ProfileDeleteContinuation(PlayerProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Storing result before setting the sign bit lets fetchUserId continue at the saved label
        // with the awaited value.
        return this.repository.fetchUserId(this);
    }
}
