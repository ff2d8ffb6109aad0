/*
 * Suspend lambda that hands Boolean.TRUE to a stored callback. create copies the callback into a
 * new instance bound to a new continuation. invoke builds that copy and runs its body at once, so
 * the callback fires during the call and unit is returned rather than a suspension marker.
 */
package app.player;

import base.ComposeKt;
import base.UnitValue;
import intrinsics.SuspendState;
import kotlin.coroutines.Continuation;

public final class BooleanCallbackCoroutine extends coroutines.SuspendLambda implements functions.ScopedAction {

    public final functions.Callback2 callback;

    public BooleanCallbackCoroutine(functions.Callback2 callback, Continuation uCont) {
        super(2, uCont);
        this.callback = callback;
    }

    public final Continuation create(Object object, Continuation continuation) {
        functions.Callback2 cb = callback;
        return new BooleanCallbackCoroutine(
                cb, continuation
        );
    }

    public final Object invoke(Object p0, Object p1) {
        BooleanCallbackCoroutine coroutine = (BooleanCallbackCoroutine) create(
                (concurrent.CoroutineScope) p0, (Continuation) p1
        );
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The body has no suspension points. It first passes the incoming result to
     * ComposeKt.throwOnFailure, then calls the callback exactly once.
     */
    public final Object invokeSuspend(Object $result) {
        Boolean hostVisible;
        SuspendState suspendMarker = SuspendState.COROUTINE_SUSPENDED;
        ComposeKt.throwOnFailure($result);
        hostVisible = Boolean.TRUE;
        callback.invoke(
                hostVisible
        );
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
