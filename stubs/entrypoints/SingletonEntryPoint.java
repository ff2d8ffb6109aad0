// Stands in for an R8-renamed Hilt marker interface (SingletonEntryPoint) that the generated components implement.
package entrypoints;

public interface SingletonEntryPoint {
}
