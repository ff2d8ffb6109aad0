// Stands in for an R8-renamed Hilt marker interface (GeneratedComponentMarker) that the generated components implement.
package generated;

public interface GeneratedComponentMarker {
}
