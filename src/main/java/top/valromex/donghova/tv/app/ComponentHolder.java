/*
 * Stores one component object, of any type, in a public final field.
 */
package top.valromex.donghova.tv.app;

public final class ComponentHolder
    implements
        HolderAccess,
        S2.h_2 {
  public final Object component;

  public ComponentHolder(Object component) {
    this.component = component;
  }
}
