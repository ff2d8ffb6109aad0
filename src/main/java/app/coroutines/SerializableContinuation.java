/*
 * Saved state for the static Utils.processEach, holding an iterator and a Serializable. The
 * resumed value goes into value, and processEach is called with two nulls and this object.
 */
package app.coroutines;

import java.io.Serializable;
import java.util.Iterator;

import continuations.BaseContinuation;

import util.Utils;

import kotlin.coroutines.Continuation;

public final class SerializableContinuation extends BaseContinuation {
  public Serializable result;
  
  public Iterator iterator;
  
  public Object value;

  public int label;
  
  public SerializableContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    this.label |= 0x80000000;
    return Utils.processEach(null, null, this);
  }
}
