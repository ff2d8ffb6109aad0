// Stands in for the R8-renamed Hilt HiltViewModelFactory.ViewModelFactoriesEntryPoint: the
// view-model component's map from view-model class to provider.
package dagger.hilt.android.internal.lifecycle;

public interface i_2 {
    dagger.internal.k_2 a();
}
