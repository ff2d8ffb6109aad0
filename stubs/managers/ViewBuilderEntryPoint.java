// Stands in for an R8-renamed Hilt marker interface (ViewBuilderEntryPoint) that the generated components implement.
package managers;

public interface ViewBuilderEntryPoint {
}
