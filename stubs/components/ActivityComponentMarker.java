// Stands in for an R8-renamed Hilt marker interface (ActivityComponentMarker) that the generated components implement.
package components;

public interface ActivityComponentMarker {
}
