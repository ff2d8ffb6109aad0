/*
 * Resumption state for PrefetchScheduler.schedule. invokeSuspend stores the result it receives,
 * sets the sign bit of bits, and calls schedule again with zero, null and this object as its
 * arguments. The saved fields are not touched here.
 */
package app.player.episodes;

public final class EpisodeStateContinuation extends v3.c_2 {
    public PrefetchScheduler savedScheduler;
    public int savedIndex;
    public int savedKey;
    public Object result;
    public int bits;
    public final PrefetchScheduler scheduler;

    public EpisodeStateContinuation(PrefetchScheduler prefetchScheduler, v3.c_2 continuation2) {
        super(continuation2);
        this.scheduler = prefetchScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.scheduler.schedule(0, null, this);
    }
}
