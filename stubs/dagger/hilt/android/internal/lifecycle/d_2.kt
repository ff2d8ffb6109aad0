// Stands in for the R8-renamed Hilt DefaultViewModelFactories.InternalFactoryFactory: given the
// view-model keys and the view-model component builder of the activity component, it builds a
// view model the way HiltViewModelFactory does: a new view-model component per view model, with
// that view model's SavedStateHandle, and the provider keyed by its class.
package dagger.hilt.android.internal.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.internal.k_2
import dagger.internal.l_2
import top.valromex.donghova.tv.app.ViewModelComponentBuilder

class d_2(val keys: k_2<*>, val builder: ViewModelComponentBuilder) {

    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        require(keys.containsKey(modelClass)) { "${modelClass.name} is not a view model of this component" }
        val component = builder.savedStateHandle(handle).build()
        val provider = component.a()[modelClass] as l_2<*>
        return modelClass.cast(provider.get())
    }
}
