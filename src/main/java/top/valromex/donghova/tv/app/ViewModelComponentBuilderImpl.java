/*
 * Carries the singleton and activity components, plus a savedStateHandle set through
 * savedStateHandle(). That method stores the value and returns this builder so calls can be
 * chained.
 */
package top.valromex.donghova.tv.app;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityComponent activityRetainedComponent;
    /**
     * Stays null until savedStateHandle() is called, and a later call replaces the value.
     */
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public dagger.hilt.android.internal.lifecycle.n_2 viewModelHolder;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityComponent;
    }

    @Override
    public final ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.savedStateHandle);
    }
}
