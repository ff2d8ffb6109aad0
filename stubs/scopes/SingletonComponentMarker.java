// Stands in for an R8-renamed Hilt marker interface (SingletonComponentMarker) that the generated components implement.
package scopes;

public interface SingletonComponentMarker {
}
