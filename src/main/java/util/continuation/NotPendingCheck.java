/*
 * Predicate coroutine over e0_2 states. invoke stores the state in a fresh copy through create and
 * returns invokeSuspend's Boolean: true for any state that is not a P_2 and false for a P_2. A
 * null state also gives true, because instanceof is false for null.
 */
package util.continuation;

import util.continuation.P_2;
import util.continuation.e0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotPendingCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object signal;

    public NotPendingCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotPendingCheck check = new NotPendingCheck(2, continuation);
        check.signal = obj;
        return check;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotPendingCheck)this.create(((e0_2)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        return !(((e0_2)this.signal) instanceof P_2);
    }
}
