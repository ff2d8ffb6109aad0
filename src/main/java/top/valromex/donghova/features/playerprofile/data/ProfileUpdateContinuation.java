/*
 * Keeps two ProfileRepository references and a saved value across suspensions of
 * ProfileRepository.loadSettings, and calls that method again with itself on resume.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.loadSettings. */
public final class ProfileUpdateContinuation extends ContinuationImpl {
    public ProfileRepository savedRepository;
    public Object savedValue;
    public ProfileRepository otherRepository;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileUpdateContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks this object as the resumed state of loadSettings, so it
        // continues rather than starting over.
        return this.repository.loadSettings(this);
    }
}
