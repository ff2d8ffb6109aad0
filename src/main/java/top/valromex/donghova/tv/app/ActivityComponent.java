package top.valromex.donghova.tv.app;

/**
 * The activity-retained component: one per activity across configuration changes, below the
 * singleton component. The activity component (which hands out the view-model factory) is built
 * on it: new ActivityRetainedComponentImpl(singletonComponent, this).
 */
public final class ActivityComponent {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponent(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
