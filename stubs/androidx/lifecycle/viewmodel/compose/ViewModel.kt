// Stands in for lifecycle-viewmodel-compose: LocalViewModelStoreOwner and the view-model lookup
// behind hiltViewModel() and viewModel's R8 name o3.k_2, through the owner's store, default factory
// and default creation extras.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object LocalViewModelStoreOwner : ProvidableCompositionLocal<ViewModelStoreOwner?>({ null })

/** ViewModelProvider.create(owner.viewModelStore, factory, extras)[cls]; the owner gives the defaults. */
fun <VM : ViewModel> resolveViewModel(
    cls: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras? = null,
): VM {
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val f = factory ?: defaults?.defaultViewModelProviderFactory
        ?: error("$owner gives no view model factory")
    val e = extras ?: defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    return ViewModelProvider.create(owner.viewModelStore, f, e)[cls.kotlin]
}

fun currentViewModelStoreOwner(): ViewModelStoreOwner =
    checkNotNull(androidx.compose.runtime.currentComposer.consume(LocalViewModelStoreOwner)) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
