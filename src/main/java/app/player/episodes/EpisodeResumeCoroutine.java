/*
 * Runs a one-shot coroutine body that calls b() on one of two a0.w_2 objects: primaryFocus when
 * usePrimary is true, secondaryFocus otherwise. create copies the flag and both targets into a
 * fresh instance bound to the new continuation and records the scope there. invoke goes through
 * create and then runs invokeSuspend directly. The body never suspends, and any Throwable from b()
 * is handed to o.w_2.h instead of propagating.
 */
package app.player.episodes;

import kotlin.coroutines.Continuation;

public final class EpisodeResumeCoroutine extends v3.j_2 implements G3.p_2 {
    /**
     * Assigned by create from its first argument after construction, which is why it is not final.
     */
    public Object scope;
    public final boolean usePrimary;
    public final a0.w_2 primaryFocus;
    public final a0.w_2 secondaryFocus;

    public EpisodeResumeCoroutine(boolean z, a0.w_2 primaryFocus, a0.w_2 secondaryFocus, Continuation continuation) {
        super(2, continuation);
        this.usePrimary = z;
        this.primaryFocus = primaryFocus;
        this.secondaryFocus = secondaryFocus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        a0.w_2 r1 = this.primaryFocus;
        a0.w_2 r3 = this.secondaryFocus;
        EpisodeResumeCoroutine episodeResumeCoroutine = new EpisodeResumeCoroutine(this.usePrimary, r1, r3, continuation);
        episodeResumeCoroutine.scope = obj;
        return episodeResumeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so this object's own scope field is not read by
        // that run.
        EpisodeResumeCoroutine episodeResumeCoroutine = (EpisodeResumeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        o3.d0_2 kotlinUnit = o3.d0_2.a;
        episodeResumeCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Only one target is used per run; for example, usePrimary false means primaryFocus.b() is
        // never called.
        a0.w_2 target = this.usePrimary ? this.primaryFocus : this.secondaryFocus;
        // Failures are swallowed, as with runCatching.
        try {
            target.b();
        } catch (Throwable e) {
            o.w_2.h(e);
        }
        return o3.d0_2.a;
    }
}
