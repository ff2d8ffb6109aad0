/*
 * Saved state for a suspending Pipeline.execute call, holding a step and a Disposable. Resuming
 * stores the value, sets label's sign bit and calls execute with null and this object.
 */
package app.coroutines;

import continuations.BaseContinuation;

import app.sync.Disposable;

public final class PipelineContinuation extends BaseContinuation {
  public Object step;

  public Disposable disposable;

  public Object result;

  public int label;
  
  public final Pipeline pipeline;
  
  public PipelineContinuation(Pipeline requestPipeline, BaseContinuation continuation) {
    super(continuation);
    this.pipeline = requestPipeline;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.pipeline.execute(null, this);
  }
}
