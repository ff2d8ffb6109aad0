/*
 * Keeps the repository, a profile id and ProfileSettings across a suspension of
 * PlayerProfileRepository.sendPending, and calls sendPending again with itself so the send
 * continues.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of PlayerProfileRepository.sendPending. */
public final class ProfilePatchContinuation extends ContinuationImpl {
    public PlayerProfileRepository savedRepository;
    public String profileId;
    public ProfileSettings settings;
    public Object result;
    public int label;
    public final PlayerProfileRepository repository;

    public ProfilePatchContinuation(PlayerProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit after storing result lets sendPending recognise this object as its
        // resumed state and pick up the awaited value.
        return this.repository.sendPending(null, null, null, this);
    }
}
