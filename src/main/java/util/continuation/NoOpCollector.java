/*
 * Coroutine body that only calls o.w_2.m on its input and returns Unit. create ignores the
 * received value and always builds a new instance with arity 2, whatever arity this one had.
 * invoke runs that copy at once and returns Unit, so a call never suspends and every value is
 * dropped.
 */
package util.continuation;

import V3.h_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NoOpCollector)this.create((h_2)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(result);
        return Unit.INSTANCE;
    }
}
