/*
 * Suspending lambda that starts a Startable each time it runs; the FlowCollector it receives is
 * not used.
 */
package app.coroutines;

import continuations.SuspendLambda;

import core.ComposeKt;
import core.UnitValue;

import flow.FlowCollector;

import functions.ScopedAction;

import intrinsics.SuspendState;

import jobs.Startable;

import kotlin.coroutines.Continuation;

public final class StartJob extends SuspendLambda implements ScopedAction {
  public final Startable job;

  public StartJob(Startable startable, Continuation continuation) {
    super(2, continuation);
    this.job = startable;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Every created copy shares the same job, so repeated invocations call start on that one
    // object.
    return new StartJob(this.job, continuation);
  }

  @Override
  public final Object invoke(Object collector, Object continuation) {
    StartJob startJob = (StartJob)this.create(((FlowCollector)collector), ((Continuation)continuation));
    UnitValue unit = UnitValue.INSTANCE;
    // invokeSuspend's result is discarded. invoke returns Unit once start returns, or passes on
    // whatever start or throwOnFailure throws.
    startJob.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    ComposeKt.throwOnFailure(result);
    this.job.start();
    return UnitValue.INSTANCE;
  }
}
