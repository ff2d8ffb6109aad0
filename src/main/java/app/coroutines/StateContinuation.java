/*
 * Saved state for the static ScopeState.update, holding a value, a scope and a Stage. Resuming
 * sets label's sign bit and calls update for owner with null and this object.
 */
package app.coroutines;

import continuations.BaseContinuation;

import jobs.Stage;

public final class StateContinuation extends BaseContinuation {
  public Object value;

  public ScopeState scope;

  public Stage flow;

  public Object result;

  public int label;
  
  public final ScopeState owner;
  
  public StateContinuation(ScopeState scopeState, BaseContinuation continuation) {
    super(continuation);
    this.owner = scopeState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return ScopeState.update(this.owner, null, this);
  }
}
