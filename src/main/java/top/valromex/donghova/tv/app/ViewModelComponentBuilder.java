package top.valromex.donghova.tv.app;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builder of the view-model component: takes the view model's SavedStateHandle, then builds the
 * component whose providers create the view models.
 */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    dagger.hilt.android.internal.lifecycle.i_2 build();
}
