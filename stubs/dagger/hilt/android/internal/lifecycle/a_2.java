// Stands in for the R8-renamed Hilt DefaultViewModelFactories.ActivityEntryPoint: the activity
// component hands out the view-model factory factory.
package dagger.hilt.android.internal.lifecycle;

public interface a_2 {
    d_2 a();
}
