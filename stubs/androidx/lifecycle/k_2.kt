// Stands in for lifecycle-viewmodel's HasDefaultViewModelProviderFactory under its R8 name: e =
// getDefaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

interface k_2 : HasDefaultViewModelProviderFactory {
    fun e(): CreationExtras = defaultViewModelCreationExtras
}
