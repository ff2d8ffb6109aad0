// Stands in for the R8-renamed Hilt component-manager interface that ComponentHolder implements;
// nothing calls a member of it.
package S2;

public interface h_2 {
}
