// Stands in for the R8-renamed Hilt ServiceComponentManager entry point: the singleton component
// hands out the service component builder.
package managers;

public interface ServiceBuilderEntryPoint {
    Object serviceComponentBuilder();
}
