/*
 * Holds a saved value and a repository while ProfileRepository.patchSettings is suspended, and
 * passes itself back to patchSettings when the awaited value arrives.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.patchSettings. */
public final class ProfileMergeContinuation extends ContinuationImpl {
    public Object savedValue;
    public ProfileRepository savedRepository;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileMergeContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // result is set before label is flagged, so patchSettings finds the awaited value when it
        // recognises this object as its resumed state.
        return this.repository.patchSettings(null, null, this);
    }
}
