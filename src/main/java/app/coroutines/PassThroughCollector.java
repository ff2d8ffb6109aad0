/*
 * Shared FlowCollector whose emit ignores both the value and the continuation and returns Unit at
 * once, without suspending.
 */
package app.coroutines;

import core.UnitValue;

import flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class PassThroughCollector implements FlowCollector {
  public static final PassThroughCollector INSTANCE = new PassThroughCollector();

  @Override
  public final Object emit(Object value, Continuation continuation) {
    return UnitValue.INSTANCE;
  }
}
