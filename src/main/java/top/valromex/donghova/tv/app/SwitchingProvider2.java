/*
 * One provider class serves fifteen view-model-level objects, with switchIndex, fixed at
 * construction, choosing the case in get(). Each case pulls its dependencies from the singleton
 * component's providers and, for some, the owning view-model component's savedStateHandle, then
 * constructs a new object, so every get() returns a fresh instance. ViewModelComponentImpl creates
 * one instance per index from 0 to 14, passing itself and its singleton component.
 */
package top.valromex.donghova.tv.app;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import top.valromex.donghova.features.anime.data.AnimeApi;
import top.valromex.donghova.features.chat.data.PartyApi;
import top.valromex.donghova.features.favorites.data.FavoritesApi;
import top.valromex.donghova.features.player.data.PlayerApi;
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository;
import top.valromex.donghova.features.tvchannels.data.TvChannelsApi;

public final class SwitchingProvider2 implements dagger.internal.l_2 {
    public final SingletonComponentImpl singletonComponent;
    public final int switchIndex;
    public final ViewModelComponentImpl viewModelComponent;

    public SwitchingProvider2(SingletonComponentImpl singletonComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int i) {
        this.singletonComponent = singletonComponentImpl;
        this.viewModelComponent = viewModelComponentImpl;
        this.switchIndex = i;
    }

    @Override
    public final Object get() {
        ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
        SingletonComponentImpl singletonComponent = this.singletonComponent;
        // Valid indices are 0 to 14; anything else, for example 15, reaches the default branch and
        // throws AssertionError carrying that index.
        int switchIndex = this.switchIndex;
        switch (switchIndex) {
            case 0:
                {
                    // Dependencies are fetched in constructor-argument order. Whether a get()
                    // shares or recreates an object is decided by the singleton component's
                    // providers.
                    app.anime.repo.AnimeRepository repository = (app.anime.repo.AnimeRepository) singletonComponent.coreRepositoryProvider.get();
                    PlayerApi playerApi = (PlayerApi) singletonComponent.playerApiProvider.get();
                    FavoritesApi favoritesApi = (FavoritesApi) singletonComponent.favoritesApiProvider.get();
                    AnimeApi animeApi = (AnimeApi) singletonComponent.animeApiProvider.get();
                    // Read from the view-model component on each get(), so every case that takes a
                    // savedStateHandle (0, 5, 10, 11) receives the one passed to
                    // ViewModelComponentImpl's constructor.
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    // Index 0 takes four singleton dependencies plus savedStateHandle, in that
                    // order.
                    return new app.player.episodes.PlayerViewModel(repository, playerApi, favoritesApi, animeApi, savedStateHandle);
                }
            case 1:
                {
                    cast.CastSessionClient appStore = (cast.CastSessionClient) singletonComponent.appStoreProvider.get();
                    // Several cases take a single dependency: 1 the app store, 2 local storage, 4
                    // the favorites API, 6 and 13 the core repository, and 12 the anime API.
                    return new app.flow.actions.RepositoryViewModel(appStore);
                }
            case 2:
                {
                    features.auth.repository.AuthRepositoryImpl localStorage = (features.auth.repository.AuthRepositoryImpl) singletonComponent.localStorageProvider.get();
                    return new app.auth2.DeviceLoginViewModel(localStorage);
                }
            case 3:
                {
                    cast.CastSessionClient appStore = (cast.CastSessionClient) singletonComponent.appStoreProvider.get();
                    okhttp3.OkHttpClient serviceClient = (okhttp3.OkHttpClient) singletonComponent.serviceClientProvider.get();
                    // The Android context comes straight from the singleton's contextModule, not
                    // from a provider, and passes through a null check before it is
                    // handed on.
                    Context context = singletonComponent.contextModule.context;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);
                    return new app.media.ui.PlayerViewModel(appStore, serviceClient, context);
                }
            case 4:
                {
                    FavoritesApi favoritesApi = (FavoritesApi) singletonComponent.favoritesApiProvider.get();
                    return new app.favorites.FavoritesViewModel(favoritesApi);
                }
            case 5:
                {
                    app.anime.repo.AnimeRepository repository = (app.anime.repo.AnimeRepository) singletonComponent.coreRepositoryProvider.get();
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    // Index 5 pairs the core repository with savedStateHandle, while index 6 below
                    // takes the repository alone.
                    return new app.genre.GenreDetailViewModel(repository, savedStateHandle);
                }
            case 6:
                {
                    app.anime.repo.AnimeRepository repository = (app.anime.repo.AnimeRepository) singletonComponent.coreRepositoryProvider.get();
                    return new app.genre.TvGenresViewModel(repository);
                }
            case 7:
                {
                    app.anime.repo.AnimeRepository repository = (app.anime.repo.AnimeRepository) singletonComponent.coreRepositoryProvider.get();
                    FavoritesApi favoritesApi = (FavoritesApi) singletonComponent.favoritesApiProvider.get();
                    // Index 7 is the widest case, combining the core repository, favorites API,
                    // catalog store and TV channels API.
                    app.storage.TokenStorage catalogStore = (app.storage.TokenStorage) singletonComponent.catalogStoreProvider.get();
                    TvChannelsApi tvChannelsApi = (TvChannelsApi) singletonComponent.tvChannelsApiProvider.get();
                    return new app.home.HomeViewModel(repository, favoritesApi, catalogStore, tvChannelsApi);
                }
            case 8:
                {
                    cast.CastSessionClient appStore = (cast.CastSessionClient) singletonComponent.appStoreProvider.get();
                    // Indices 8 and 10 both draw on the party API; index 10 adds the chat store
                    // and savedStateHandle.
                    PartyApi partyApi = (PartyApi) singletonComponent.partyApiProvider.get();
                    return new n5.e_2(appStore, partyApi);
                }
            case 9:
                {
                    tvchannels.EntityProvider dataSource = (tvchannels.EntityProvider) singletonComponent.dataSourceProvider.get();
                    // Index 9 wraps whatever the singleton's data source provider returns.
                    return new app.liveplayer.TvLiveViewModel(dataSource);
                }
            case 10:
                {
                    PartyApi partyApi = (PartyApi) singletonComponent.partyApiProvider.get();
                    top.valromex.donghova.features.chat.data.PartyTokenProvider chatStore = (top.valromex.donghova.features.chat.data.PartyTokenProvider) singletonComponent.chatStoreProvider.get();
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    return new app.player.ui2.PartyViewModel(partyApi, chatStore, savedStateHandle);
                }
            case 11:
                {
                    PlayerApi playerApi = (PlayerApi) singletonComponent.playerApiProvider.get();
                    analytics.Analytics playbackStore = (analytics.Analytics) singletonComponent.playbackStoreProvider.get();
                    top.valromex.donghova.features.playerprofile.data.ProfileDataSource profileStore = (top.valromex.donghova.features.playerprofile.data.ProfileDataSource) singletonComponent.playerProfileStoreProvider.get();
                    // Case 11 reaches the singleton component through
                    // viewModelComponent.singletonComponent. ViewModelComponentImpl passes the
                    // same component to both, so this is the same object as singletonComponent.
                    SingletonComponentImpl ownerComponent = viewModelComponent.singletonComponent;
                    top.valromex.donghova.features.player.data.PlayerPrefsRepository playerDataSource = (top.valromex.donghova.features.player.data.PlayerPrefsRepository) ownerComponent.playerDataSourceProvider.get();
                    PlayerProfileRepository profileRepository = (PlayerProfileRepository) ownerComponent.playerProfileRepositoryProvider.get();
                    // A new PlayerProfileLoader is built on each get() from the player data source
                    // and the profile repository, and no provider holds it.
                    top.valromex.donghova.features.playerprofile.data.ProfileUpdater profileLoader = new top.valromex.donghova.features.playerprofile.data.ProfileUpdater(playerDataSource,
                            profileRepository);
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    // The argument order is player API, playback store, profile store, the fresh
                    // loader, then savedStateHandle.
                    return new app.player.ui2.PlayerViewModel(playerApi, playbackStore, profileStore, profileLoader, savedStateHandle);
                }
            case 12:
                {
                    AnimeApi animeApi = (AnimeApi) singletonComponent.animeApiProvider.get();
                    return new app.tvschedule.TvScheduleViewModel(animeApi);
                }
            case 13:
                {
                    app.anime.repo.AnimeRepository repository = (app.anime.repo.AnimeRepository) singletonComponent.coreRepositoryProvider.get();
                    return new app.animesearch.TvSearchViewModel(repository);
                }
            case 14:
                {
                    features.auth.repository.AuthRepositoryImpl localStorage = (features.auth.repository.AuthRepositoryImpl) singletonComponent.localStorageProvider.get();
                    app.auth.CompletionHolder cacheStore = (app.auth.CompletionHolder) singletonComponent.cacheStoreProvider.get();
                    // Index 14 combines local storage with the cache store.
                    return new app.nav.SignInViewModel(localStorage, cacheStore);
                }
            default:
                throw new AssertionError(switchIndex);
        }
    }
}
