// Stands in for the R8-renamed Hilt ActivityRetainedComponentManager entry point: the singleton
// component hands out the builder of the activity-retained component.
package managers;

public interface RetainedBuilderEntryPoint {
    Object retainedComponentBuilder();
}
