/*
 * Runs a one-shot coroutine body that does nothing when skipState is true. Otherwise, a non-null
 * segmentState leads to segmentFocus.b() followed by takeSkipDecision. A null segmentState leads
 * only to fallbackFocus.b(). create rebuilds the instance with the same captured values and the
 * new continuation and records the scope. invoke runs the body at once without suspending.
 */
package app.player.episodes;

import kotlin.coroutines.Continuation;

public final class EpisodeSkipCoroutine extends v3.j_2 implements G3.p_2 {
    public Object scope;
    public final boolean skipState;
    public final app.ui.icon.B_2 segmentState;
    public final G3.a_2 takeSkipDecision;
    public final a0.w_2 segmentFocus;
    public final a0.w_2 fallbackFocus;

    public EpisodeSkipCoroutine(boolean z, app.ui.icon.B_2 segmentState, G3.a_2 takeSkipDecision, a0.w_2 segmentFocus, a0.w_2 fallbackFocus, Continuation continuation) {
        super(2, continuation);
        this.skipState = z;
        this.segmentState = segmentState;
        this.takeSkipDecision = takeSkipDecision;
        this.segmentFocus = segmentFocus;
        this.fallbackFocus = fallbackFocus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        a0.w_2 r1 = this.segmentFocus;
        a0.w_2 r3 = this.fallbackFocus;
        EpisodeSkipCoroutine episodeSkipCoroutine = new EpisodeSkipCoroutine(this.skipState, this.segmentState, this.takeSkipDecision, r1, r3, continuation);
        episodeSkipCoroutine.scope = obj;
        return episodeSkipCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EpisodeSkipCoroutine episodeSkipCoroutine = (EpisodeSkipCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        o3.d0_2 kotlinUnit = o3.d0_2.a;
        episodeSkipCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // With skipState true, no focus call and no decision are made.
        if (!this.skipState) {
            app.ui.icon.B_2 segment = this.segmentState;
            // For example, skipState false with segmentState null runs fallbackFocus.b() and does
            // not call takeSkipDecision.
            a0.w_2 target = segment != null ? this.segmentFocus : this.fallbackFocus;
            // Failures are swallowed, as with runCatching.
            try {
                target.b();
            } catch (Throwable e) {
                o.w_2.h(e);
            }
            // Runs even when b() threw, because that failure was caught above; it depends on the
            // local copy, so both checks see the same value.
            if (segment != null) {
                this.takeSkipDecision.invoke();
            }
        }
        return o3.d0_2.a;
    }
}
