// Stands in for hilt-navigation-compose's HiltViewModelKt under its R8 name: i =
// createHiltViewModelFactory, which is the owner's default (Hilt) factory.
package o1

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object l_2 {
    @JvmStatic
    fun i(owner: ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
}
