/*
 * Coroutine body that calls the cleaner's b() once and returns Unit. Any Throwable from b() is
 * passed to o.w_2.h and the returned value dropped, so the coroutine always completes normally.
 * invoke makes a fresh copy through create, storing the given scope, and runs it straight away
 * without suspending.
 */
package app.player.ui;

import S3.F_2;

import a0.w_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReleaseTask extends SuspendLambda implements Function2 {
    public final w_2 cleaner;
    public Object scope;

    public ReleaseTask(w_2 cleaner, Continuation continuation) {
        super(2, continuation);
        this.cleaner = cleaner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReleaseTask releaseTask = new ReleaseTask(this.cleaner, continuation);
        releaseTask.scope = obj;
        return releaseTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ReleaseTask)this.create((F_2)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded, so a caller cannot tell whether the cleaner
        // succeeded.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        o.w_2.m(obj);
        F_2 coroutineScope = (F_2)this.scope;
        w_2 cleaner = this.cleaner;
        // failures are swallowed
        try {
            cleaner.b();
        }
        catch(Throwable throwable) {
            o.w_2.h(throwable);
        }
        return Unit.INSTANCE;
    }
}
