/*
 * Holds a DefaultHolder across a suspension of ProfileRepository.getUserIdFromToken and calls that
 * method again with itself once resumed.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.getUserIdFromToken. */
public final class ProfileClearContinuation extends ContinuationImpl {
    public DefaultHolder savedHolder;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileClearContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit marks this object as the own state of getUserIdFromToken, so it
        // picks up at label with result in hand.
        return this.repository.getUserIdFromToken(this);
    }
}
