// Stands in for the R8-renamed Hilt HiltViewModelFactory.ActivityCreatorEntryPoint that the
// activity component implements: the view-model keys and a view-model component builder.
package dagger.hilt.android.internal.lifecycle;

public interface m_2 {
    dagger.internal.k_2 b();

    top.valromex.donghova.tv.app.ViewModelComponentBuilder c();
}
