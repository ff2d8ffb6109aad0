// Stands in for hilt-android's HiltViewModelFactory (an AAR): view models keyed in the activity
// component are built by it with the SavedStateHandle the owner (a navigation entry) puts in the
// creation extras, a fresh one for the activity itself; any other class goes to the delegate.
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

class HiltViewModelFactory(
    private val factories: d_2,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        if (!factories.keys.containsKey(modelClass.java)) return delegate.create(modelClass, extras)
        return factories.create(modelClass.java, extras[NavBackStackEntry.SAVED_STATE_HANDLE_KEY] ?: SavedStateHandle())
    }
}
