/*
 * Predicate coroutine that compares each incoming e0_2 with a fixed reference state. It is true
 * only when the incoming state is a ValueState whose base int a is at most the reference's a. For
 * example, with a reference a of 3, a ValueState with a of 2 or 3 passes and one with 4 fails. Any
 * state that is not a ValueState, InitialState included, fails whatever its a.
 */
package util.continuation;

import util.continuation.e0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DataStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object signal;
    public final e0_2 state;

    public DataStateCheck(e0_2 state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DataStateCheck check = new DataStateCheck(this.state, continuation);
        check.signal = obj;
        return check;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataStateCheck)this.create(((e0_2)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        e0_2 current = (e0_2)this.signal;
        return current instanceof ValueState && current.a <= this.state.a;
    }
}
