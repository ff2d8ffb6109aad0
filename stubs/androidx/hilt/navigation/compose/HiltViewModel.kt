// Stands in for hilt-navigation-compose's hiltViewModel(): the owner's default factory is the
// Hilt factory, so this resolves like viewModel().
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.currentViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.resolveViewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = currentViewModelStoreOwner(),
    key: String? = null,
): VM = resolveViewModel(VM::class.java, viewModelStoreOwner)
