/*
 * Saved state for the static ScopeState.unsubscribe, keeping a scope, a FlowState and a flag.
 * Resuming sets label's sign bit and calls unsubscribe for scope with false and this object.
 */
package app.coroutines;

import continuations.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ScopeStateContinuation extends BaseContinuation {
  public ScopeState savedScope;

  public FlowState state;

  public boolean flag;

  public Object result;

  public int label;
  
  public final ScopeState scope;
  
  public ScopeStateContinuation(ScopeState scopeState, Continuation continuation) {
    super(continuation);
    this.scope = scopeState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return ScopeState.unsubscribe(this.scope, false, this);
  }
}
