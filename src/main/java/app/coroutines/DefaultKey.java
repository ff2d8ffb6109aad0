/*
 * Singleton ExecutionContext key with no state; only its identity matters.
 */
package app.coroutines;

import context.ExecutionContext;

public final class DefaultKey implements ExecutionContext.Key {
  public static final DefaultKey INSTANCE = new DefaultKey();
}
