package top.valromex.donghova.tv.app;

/**
 * The activity-retained component: one per activity across configuration changes, below the
 * singleton component. It builds the activity component, which hands out the view-model
 * factory.
 */
public final class ActivityComponent {
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponent(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    public final ActivityRetainedComponentImpl activityComponent() {
        return new ActivityRetainedComponentImpl(this.singletonComponent, this);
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
