/*
 * Each get call returns a new m_2 instance; nothing is cached.
 */
package top.valromex.donghova.tv.app;

public final class LifecycleSupplier implements dagger.internal.l_2 {
  @Override
  public final Object get() {
    return new dagger.hilt.android.internal.lifecycle.m_2();
  }
}
