/*
 * Saved state for a suspending RetryPolicy.retry call. Here the resume marker goes into index
 * rather than a field named label, and retry is re-entered with this object.
 */
package app.coroutines;

import chat.RetryPolicy;

import continuations.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends BaseContinuation {
  public Object result;

  public int index;
  
  public final RetryPolicy retryPolicy;
  
  public RetryContinuation(RetryPolicy retryPolicy, Continuation continuation) {
    super(continuation);
    this.retryPolicy = retryPolicy;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.index |= 0x80000000;
    return this.retryPolicy.retry(null, this);
  }
}
