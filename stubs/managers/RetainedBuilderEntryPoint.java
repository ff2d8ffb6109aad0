// Stands in for the R8-renamed Hilt ActivityRetainedComponentManager entry point that the
// singleton component implements; nothing calls its builder, so it declares no member.
package managers;

public interface RetainedBuilderEntryPoint {
}
