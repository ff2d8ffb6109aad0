/*
 * Saved state for ScopeState.step, keeping a current scope and a count. Resuming stores the value,
 * sets label's sign bit and calls step again with this object.
 */
package app.coroutines;

import continuations.BaseContinuation;

public final class ExitContinuation extends BaseContinuation {
  public ScopeState current;

  public int count;

  public Object result;

  public int label;

  public final ScopeState machine;
  
  public ExitContinuation(ScopeState scopeState, BaseContinuation continuation) {
    super(continuation);
    this.machine = scopeState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.machine.step(this);
  }
}
