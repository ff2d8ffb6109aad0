/*
 * Carries a repository reference and a saved G3.l_2 entry across a suspension of
 * ProfileRepository.updateCachedList, then calls updateCachedList with itself to continue.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.updateCachedList. */
public final class ProfileResetContinuation extends ContinuationImpl {
    public ProfileRepository savedRepository;
    public G3.l_2 savedEntry;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileResetContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Marking label with the sign bit makes updateCachedList reuse this state object instead
        // of wrapping it as a new caller.
        return this.repository.updateCachedList(null, this);
    }
}
