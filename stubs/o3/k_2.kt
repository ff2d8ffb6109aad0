// Stands in for lifecycle-viewmodel-compose's ViewModelKt under its R8 name: k = viewModel(class,
// owner, factory, extras, composer). Empty extras mean the owner's default extras (the stand-in
// owners give their defaults through the real HasDefaultViewModelProviderFactory, not through k_2).
package o3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.resolveViewModel

object k_2 {
    @JvmStatic
    fun k(
        cls: Class<out ViewModel>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: androidx.compose.runtime.Composer,
    ): ViewModel = resolveViewModel(cls, owner, factory, extras.takeUnless { it === CreationExtras.Empty })
}
