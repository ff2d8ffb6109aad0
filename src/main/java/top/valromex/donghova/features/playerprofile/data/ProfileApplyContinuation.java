/*
 * Keeps a saved value and a repository reference across a suspension of
 * ProfileRepository.updateProfile, and passes itself back into updateProfile on resume.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.updateProfile. */
public final class ProfileApplyContinuation extends ContinuationImpl {
    public Object savedValue;
    public ProfileRepository savedRepository;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileApplyContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // label is flagged with the sign bit after result is stored, so updateProfile treats this
        // object as its resumed state.
        return this.repository.updateProfile(null, null, this);
    }
}
