/*
 * Coroutine body that calls start() on the captured job and returns Unit. create ignores the
 * received value, so each invoke builds a fresh copy sharing the same job and runs it at once
 * without suspending. Calling invoke again calls start() again on that same job.
 */
package util.continuation;

import S3.J0_2;

import V3.h_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final J0_2 job;

    public StartJob(J0_2 job, Continuation continuation) {
        super(2, continuation);
        this.job = job;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartJob(this.job, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((StartJob)this.create(((h_2)obj), ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        this.job.start();
        return Unit.INSTANCE;
    }
}
