// Stands in for an R8-renamed Hilt marker interface (ViewModelComponentMarker) that the generated components implement.
package components;

public interface ViewModelComponentMarker {
}
