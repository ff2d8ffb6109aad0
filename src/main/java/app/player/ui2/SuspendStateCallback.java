/*
 * Wraps the callback in a coroutine body whose only work is to call it with Boolean.TRUE. invoke
 * first builds a fresh copy bound to the given continuation through create, then runs
 * invokeSuspend on that copy straight away and returns o3.d0_2.a.
 */
package app.player.ui2;

import kotlin.coroutines.Continuation;

public final class SuspendStateCallback extends v3.j_2 implements G3.p_2 {
    public final G3.l_2 callback;

    public SuspendStateCallback(G3.l_2 func, Continuation continuation) {
        super(2, continuation);
        this.callback = func;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendStateCallback(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must pass the S3.F_2 cast, but create then drops it, so every invoke
        // gets a new instance that shares the same callback.
        SuspendStateCallback suspendStateCallback = (SuspendStateCallback) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        o3.d0_2 unit = o3.d0_2.a;
        suspendStateCallback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        G3.l_2 function1 = this.callback;
        Boolean boolValueOf = Boolean.TRUE;
        // The argument is always TRUE, and whatever the callback returns is discarded.
        function1.invoke(boolValueOf);
        return o3.d0_2.a;
    }
}
