/*
 * Holds the singleton and activity-retained components passed at construction in public final
 * fields, and declares no methods of its own beyond the constructor.
 */
package top.valromex.donghova.tv.app;

public final class ActivityComponentImpl implements ActivityComponentFactory {
  public final SingletonComponentImpl singleton;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(
      SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singleton = singleton;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
