/*
 * Suspending predicate that accepts only FailureState values whose code does not exceed the limit
 * state's code. Each create copies the limit into a fresh instance bound to one value.
 */
package app.coroutines;

import continuations.SuspendLambda;

import core.ComposeKt;
import core.UnitValue;

import functions.ScopedAction;

import intrinsics.SuspendState;

import kotlin.coroutines.Continuation;

public final class FilterSuccessfulFailure extends SuspendLambda implements ScopedAction {
  public Object value;

  public final FlowState limit;

  public FilterSuccessfulFailure(FlowState limitState, Continuation continuation) {
    super(2, continuation);
    this.limit = limitState;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    FilterSuccessfulFailure filterSuccessfulFailure = new FilterSuccessfulFailure(this.limit, continuation);
    filterSuccessfulFailure.value = value;
    return filterSuccessfulFailure;
  }

  @Override
  public final Object invoke(Object state, Object continuation) {
    return ((FilterSuccessfulFailure)this.create(((FlowState)state), ((Continuation)continuation))).invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
    ComposeKt.throwOnFailure(result);
    FlowState state = (FlowState)this.value;
    // With a limit code of 3, a FailureState of code 2 or 3 gives true and code 4 gives false.
    // SuccessState, IdleState and null give false before limit is read.
    return state instanceof FailureState && state.code <= this.limit.code;
  }
}
