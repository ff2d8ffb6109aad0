// Stands in for an R8-renamed Hilt marker interface (FragmentBuilderEntryPoint) that the generated components implement.
package managers;

public interface FragmentBuilderEntryPoint {
}
