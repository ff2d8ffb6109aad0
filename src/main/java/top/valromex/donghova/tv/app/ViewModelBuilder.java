/*
 * Collects the saved-state owner for view model creation alongside the singleton and
 * activity-retained components given at construction; a stores the owner and returns this same
 * builder so calls can chain.
 */
package top.valromex.donghova.tv.app;

import androidx.lifecycle.O_2;

public final class ViewModelBuilder implements ViewModelBuilderContract {
    public final SingletonComponentImpl singleton;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Null until a is called; a later call replaces it.
     */
    public O_2 savedStateOwner;
    public dagger.hilt.android.internal.lifecycle.m_2 viewModelFactory;

    public ViewModelBuilder(SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singleton = singleton;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelBuilder a(O_2 savedStateOwner) {
        this.savedStateOwner = savedStateOwner;
        return this;
    }
}
