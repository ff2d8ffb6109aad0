/*
 * Holds the CachedProfile that ProfileRepository.getCachedProfile carries over a suspension and
 * calls that method again with itself on resume.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of ProfileRepository.getCachedProfile. */
public final class ProfileRefreshContinuation extends ContinuationImpl {
    public PlayerProfileCache.Entry cachedProfile;
    public Object result;
    public int label;
    public final ProfileRepository repository;

    public ProfileRefreshContinuation(ProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // result is stored first and label is flagged with the sign bit, so getCachedProfile
        // continues from its saved step instead of restarting.
        return this.repository.getCachedProfile(this);
    }
}
