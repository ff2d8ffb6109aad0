// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its R8 name: a = current.
package t1

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer): ViewModelStoreOwner? = composer.consume(LocalViewModelStoreOwner)
}
