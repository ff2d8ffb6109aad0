/*
 * Holds the repository and a live Iterator across a suspension of
 * PlayerProfileRepository.resendPending, then calls resendPending again with itself to continue.
 */
package top.valromex.donghova.features.playerprofile.data;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of PlayerProfileRepository.resendPending. */
public final class ProfileIterateContinuation extends ContinuationImpl {
    public PlayerProfileRepository savedRepository;
    /**
     * Saving the iterator lets the loop resume at the next element after each suspension instead
     * of starting over from the first.
     */
    public Iterator iterator;
    public Object result;
    public int label;
    public final PlayerProfileRepository repository;

    public ProfileIterateContinuation(PlayerProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks this object as the resumed state of resendPending.
        return this.repository.resendPending(this);
    }
}
