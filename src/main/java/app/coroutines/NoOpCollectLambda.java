/*
 * Suspending lambda over a FlowCollector whose body only passes its result through
 * ComposeKt.throwOnFailure and returns Unit.
 */
package app.coroutines;

import continuations.SuspendLambda;

import core.ComposeKt;
import core.UnitValue;

import flow.FlowCollector;

import functions.ScopedAction;

import intrinsics.SuspendState;

import kotlin.coroutines.Continuation;

public final class NoOpCollectLambda extends SuspendLambda implements ScopedAction {
  public NoOpCollectLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The value is dropped, since the body never reads the collector.
    return new NoOpCollectLambda(2, continuation);
  }

  @Override
  public final Object invoke(Object collector, Object continuation) {
    NoOpCollectLambda lambda = (NoOpCollectLambda)this.create(((FlowCollector)collector), ((Continuation)continuation));
    UnitValue unit = UnitValue.INSTANCE;
    // The body's return value is discarded and Unit is returned, so callers see Unit unless
    // throwOnFailure throws.
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    ComposeKt.throwOnFailure(result);
    return UnitValue.INSTANCE;
  }
}
