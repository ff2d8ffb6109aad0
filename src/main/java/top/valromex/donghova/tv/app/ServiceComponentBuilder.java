package top.valromex.donghova.tv.app;

/** Builder of the service component; the app declares no services, so it only keeps its parent. */
public final class ServiceComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
