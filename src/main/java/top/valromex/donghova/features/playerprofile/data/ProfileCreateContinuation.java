/*
 * Keeps a ProfileRepository2 reference across a suspension of ProfileRepository2.loadSettings and
 * calls loadSettings again with itself on resume.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository2.loadSettings. */
public final class ProfileCreateContinuation extends ContinuationImpl {
    public ProfileRepository2 savedRepository;
    public Object result;
    public int label;
    public final ProfileRepository2 repository;

    public ProfileCreateContinuation(ProfileRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // result is stored before the sign bit is set, so loadSettings continues at the saved
        // label with the awaited value.
        return this.repository.loadSettings(this);
    }
}
