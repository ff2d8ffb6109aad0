/*
 * Carries the repository, a profile id and a Pending value across a suspension of
 * PlayerProfileRepository.checkOwnership, and calls checkOwnership with itself when resumed.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of PlayerProfileRepository.checkOwnership. */
public final class ProfileSwitchContinuation extends ContinuationImpl {
    public PlayerProfileRepository savedRepository;
    public String profileId;
    public Pending pending;
    public Object result;
    public int label;
    public final PlayerProfileRepository repository;

    public ProfileSwitchContinuation(PlayerProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // With label flagged by the sign bit, checkOwnership reuses this object as its state and
        // reads the awaited value from result.
        return this.repository.checkOwnership(null, null, this);
    }
}
