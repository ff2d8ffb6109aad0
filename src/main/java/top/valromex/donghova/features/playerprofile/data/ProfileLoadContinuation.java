/*
 * Saves a value and a ProfileRepository reference while ProfileRepository.saveSettings is
 * suspended and, once resumed, passes itself back into that method.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.saveSettings. */
public final class ProfileLoadContinuation extends ContinuationImpl {
    public Object savedValue;
    public ProfileRepository savedRepository;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileLoadContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set on label tells saveSettings this object is its own resumed state rather
        // than a fresh caller continuation.
        return this.repository.saveSettings(null, this);
    }
}
