/*
 * View-model-scoped component whose constructor creates one SwitchingProvider2 for each index from
 * 0 to 14, each holding this component and the singleton component. a() exposes those providers as
 * a map from string keys. Nothing is built at construction: objects are created only when a
 * provider's get() runs. savedStateHandle stays fixed for this component's lifetime and is read by
 * cases 0, 5, 10 and 11.
 */
package top.valromex.donghova.tv.app;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.Z0_2;
import com.google.common.collect.i0_2;

public final class ViewModelComponentImpl implements components.ViewModelComponentMarker, dagger.hilt.android.internal.lifecycle.i_2,
        generated.GeneratedComponentMarker {
    public final SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public final SwitchingProvider2 playerViewModelProvider;
    public final SwitchingProvider2 dataSourceProvider;
    public final SwitchingProvider2 repositoryHolderProvider;
    public final SwitchingProvider2 contextProvider;
    public final SwitchingProvider2 favoritesApiProvider;
    public final SwitchingProvider2 savedStateViewModelProvider;
    public final SwitchingProvider2 repositoryProvider;
    public final SwitchingProvider2 tvChannelsProvider;
    public final SwitchingProvider2 partyProvider;
    public final SwitchingProvider2 converterProvider;
    public final SwitchingProvider2 chatViewModelProvider;
    public final SwitchingProvider2 playerProfileViewModelProvider;
    public final SwitchingProvider2 animeRepositoryProvider;
    public final SwitchingProvider2 playerRepositoryProvider;
    public final SwitchingProvider2 favoritesViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityComponent activityComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponentImpl;
        // Assigned before this reaches any provider, so no provider can observe it unset.
        this.savedStateHandle = savedStateHandle;
        this.playerViewModelProvider = new SwitchingProvider2(singletonComponentImpl, this, 0);
        // Field names do not describe what an index builds; by the switch in SwitchingProvider2,
        // for example, index 1 yields g5.a_2 from the app store.
        this.dataSourceProvider = new SwitchingProvider2(singletonComponentImpl, this, 1);
        this.repositoryHolderProvider = new SwitchingProvider2(singletonComponentImpl, this, 2);
        this.contextProvider = new SwitchingProvider2(singletonComponentImpl, this, 3);
        this.favoritesApiProvider = new SwitchingProvider2(singletonComponentImpl, this, 4);
        this.savedStateViewModelProvider = new SwitchingProvider2(singletonComponentImpl, this, 5);
        this.repositoryProvider = new SwitchingProvider2(singletonComponentImpl, this, 6);
        this.tvChannelsProvider = new SwitchingProvider2(singletonComponentImpl, this, 7);
        this.partyProvider = new SwitchingProvider2(singletonComponentImpl, this, 8);
        this.converterProvider = new SwitchingProvider2(singletonComponentImpl, this, 9);
        this.chatViewModelProvider = new SwitchingProvider2(singletonComponentImpl, this, 10);
        this.playerProfileViewModelProvider = new SwitchingProvider2(singletonComponentImpl, this, 11);
        this.animeRepositoryProvider = new SwitchingProvider2(singletonComponentImpl, this, 12);
        this.playerRepositoryProvider = new SwitchingProvider2(singletonComponentImpl, this, 13);
        this.favoritesViewModelProvider = new SwitchingProvider2(singletonComponentImpl, this, 14);
    }

    @Override
    public final dagger.internal.k_2 a() {
        // This is the same count as the entries added below.
        com.google.common.collect.A_2.c(15, "expectedSize");
        i0_2 builder = new i0_2(15);
        // Each key is the name of the class its provider builds, e.g. FavoritesViewModel with
        // index 4. The key list equals
        // ActivityRetainedComponentImpl.b(), so the two must change together.
        builder.c("app.player.episodes.PlayerViewModel", this.playerViewModelProvider);
        builder.c("app.flow.actions.RepositoryViewModel", this.dataSourceProvider);
        builder.c("app.auth2.DeviceLoginViewModel", this.repositoryHolderProvider);
        builder.c("app.media.ui.PlayerViewModel", this.contextProvider);
        builder.c("app.favorites.FavoritesViewModel", this.favoritesApiProvider);
        builder.c("app.genre.GenreDetailViewModel", this.savedStateViewModelProvider);
        builder.c("app.genre.TvGenresViewModel", this.repositoryProvider);
        builder.c("app.home.HomeViewModel", this.tvChannelsProvider);
        builder.c("n5.e", this.partyProvider);
        builder.c("app.liveplayer.TvLiveViewModel", this.converterProvider);
        builder.c("app.player.ui2.PartyViewModel", this.chatViewModelProvider);
        builder.c("app.player.ui2.PlayerViewModel", this.playerProfileViewModelProvider);
        builder.c("app.tvschedule.TvScheduleViewModel", this.animeRepositoryProvider);
        builder.c("app.animesearch.TvSearchViewModel", this.playerRepositoryProvider);
        builder.c("app.nav.SignInViewModel", this.favoritesViewModelProvider);
        // A new map and wrapper are built on every call, but the providers inside are the same
        // instances each time.
        Z0_2 map = builder.a(true);
        return new dagger.internal.k_2(map);
    }
}
