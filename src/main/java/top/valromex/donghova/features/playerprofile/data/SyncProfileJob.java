/*
 * Keeps what PlayerProfileRepository.syncProfile holds across suspensions, including the profile
 * id, a lock object and a saved value, and calls syncProfile again with itself to continue.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspend state of PlayerProfileRepository.syncProfile. */
public final class SyncProfileJob extends ContinuationImpl {
    public Object savedState;
    public String profileId;
    public b4.a_2 lock;
    public Object savedValue;
    public Object result;
    public int label;
    public final PlayerProfileRepository repository;

    public SyncProfileJob(PlayerProfileRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The awaited value is stored before the sign bit is set, so when syncProfile sees the
        // marked label it resumes with this state and reads result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncProfile(null, this);
    }
}
