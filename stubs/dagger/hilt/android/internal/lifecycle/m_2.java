// Stands in for an R8-renamed Hilt marker interface of the activity component.
package dagger.hilt.android.internal.lifecycle;

public interface m_2 {
}
