/*
 * Saved state for a suspending Pipeline.evaluate call, holding a Disposable and a flag. Resuming
 * sets label's sign bit and calls evaluate with a null first argument and this object.
 */
package app.coroutines;

import continuations.BaseContinuation;

import app.sync.Disposable;

public final class FlagContinuation extends BaseContinuation {
  public Disposable disposable;

  public boolean flag;

  public Object result;

  public int label;
  
  public final Pipeline pipeline;
  
  public FlagContinuation(Pipeline requestPipeline, BaseContinuation continuation) {
    super(continuation);
    this.pipeline = requestPipeline;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.pipeline.evaluate(null, this);
  }
}
