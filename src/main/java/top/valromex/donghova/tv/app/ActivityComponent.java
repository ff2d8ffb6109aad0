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

    /** Builder handed out by SingletonComponentImpl.retainedComponentBuilder(). */
    public static final class Builder {
        public final SingletonComponentImpl singletonComponent;

        public Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        public final ActivityComponent build() {
            return new ActivityComponent(this.singletonComponent);
        }
    }
}
