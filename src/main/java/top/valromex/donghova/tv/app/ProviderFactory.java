/*
 * Creates one view model per get call for the dependency graph: the id fixed at construction
 * selects a case that pulls dependencies from the singleton component's providers and, for some
 * ids, the saved-state handle from the ViewModelOwner, then constructs the class for that id. Ids
 * 0 to 13 are handled and any other id throws. ViewModelFactoryComponent.b registers fourteen
 * class names, the same count as these ids.
 */
package top.valromex.donghova.tv.app;

import android.content.Context;

import androidx.lifecycle.O_2;

import app.player.N0_2;

import top.valromex.donghova.features.anime.data.AnimeApi;
import top.valromex.donghova.features.chat.data.PartyApi;
import top.valromex.donghova.features.chat.data.PartyTokenProvider;
import top.valromex.donghova.features.favorites.data.FavoritesApi;
import top.valromex.donghova.features.player.data.PlayerApi;

public final class ProviderFactory implements dagger.internal.l_2 {
  public final SingletonComponentImpl singleton;

  /**
   * Source of the saved-state handle, read only by ids 0, 5, 9 and 10.
   */
  public final ViewModelOwner viewModelOwner;

  /**
   * Fixed at construction, so a given factory always builds the same class, though as a new
   * instance on every get.
   */
  public final int id;

  public ProviderFactory(
      SingletonComponentImpl singleton, ViewModelOwner viewModelOwner,
      int id) {
    this.singleton = singleton;
    this.viewModelOwner = viewModelOwner;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        // The player data source provider feeds ids 0, 5, 6, 7 and 12, each cast to its concrete
        // type.
        M4.PlayerDataSourceImpl dataSource = (M4.PlayerDataSourceImpl) singleton.playerDataSourceImplProvider.get();
        // The second player API provider is used by ids 0 and 10.
        PlayerApi playerApi = (PlayerApi) singleton.providePlayerApiProvider2.get();
        FavoritesApi favoritesApi = (FavoritesApi) singleton.provideFavoritesApiProvider.get();
        AnimeApi animeApi = (AnimeApi) singleton.animeApiProvider.get();
        O_2 savedState = viewModelOwner.savedStateOwner;
        return new X4.r_2(dataSource, playerApi, favoritesApi, animeApi, savedState);
      }

      case 1: {
        // The download service provider is shared by ids 1, 3 and 8.
        T4.DownloadService downloadService = (T4.DownloadService) singleton.downloadServiceProvider.get();
        return new U4.a_2(downloadService);
      }

      case 2: {
        // The token manager provider is used by ids 2 and 13.
        O4.TokenManagerImpl tokenManager = (O4.TokenManagerImpl) singleton.tokenManagerImplProvider.get();
        return new V4.f_2(tokenManager);
      }

      case 3: {
        T4.DownloadService downloadService = (T4.DownloadService) singleton.downloadServiceProvider.get();
        http.client.A_2 httpClient = (http.client.A_2) singleton.httpClientProvider.get();
        // The app module's context is passed to O1.d_2.f before the constructor gets it; id 10
        // repeats these two steps.
        Context context = singleton.appModule.a;
        O1.d_2.f(context);
        return new W4.r_2(downloadService, httpClient, context);
      }

      case 4: {
        // The favorites API provider serves ids 0, 4 and 7.
        FavoritesApi favoritesApi = (FavoritesApi) singleton.provideFavoritesApiProvider.get();
        return new Y4.f_2(favoritesApi);
      }

      case 5: {
        M4.PlayerDataSourceImpl dataSource = (M4.PlayerDataSourceImpl) singleton.playerDataSourceImplProvider.get();
        O_2 savedState = viewModelOwner.savedStateOwner;
        return new Z4.d_2(dataSource, savedState);
      }

      case 6: {
        M4.PlayerDataSourceImpl dataSource = (M4.PlayerDataSourceImpl) singleton.playerDataSourceImplProvider.get();
        return new Z4.l_2(dataSource);
      }

      case 7: {
        M4.PlayerDataSourceImpl dataSource = (M4.PlayerDataSourceImpl) singleton.playerDataSourceImplProvider.get();
        FavoritesApi favoritesApi = (FavoritesApi) singleton.provideFavoritesApiProvider.get();
        // Only id reading the session payload storage provider.
        J4.SessionPayloadStorage sessionStorage = (J4.SessionPayloadStorage) singleton.encryptedStorageSessionPayloadProvider.get();
        return new a5.m_2(dataSource, favoritesApi, sessionStorage);
      }

      case 8: {
        T4.DownloadService downloadService = (T4.DownloadService) singleton.downloadServiceProvider.get();
        PartyApi partyApi = (PartyApi) singleton.providePartyApiProvider.get();
        return new b5.e_2(downloadService, partyApi);
      }

      case 9: {
        PartyApi partyApi = (PartyApi) singleton.providePartyApiProvider.get();
        // Only id needing the party token provider; the party API provider also serves id 8.
        PartyTokenProvider tokenProvider = (PartyTokenProvider) singleton.partyTokenProviderProvider.get();
        O_2 savedState = viewModelOwner.savedStateOwner;
        return new c5.r_2(partyApi, tokenProvider, savedState);
      }

      case 10: {
        PlayerApi playerApi = (PlayerApi) singleton.providePlayerApiProvider2.get();
        B4.NetworkMonitor networkMonitor = (B4.NetworkMonitor) singleton.networkMonitorProvider.get();
        Context context = singleton.appModule.a;
        O1.d_2.f(context);
        O_2 savedState = viewModelOwner.savedStateOwner;
        return new N0_2(playerApi, networkMonitor, context, savedState);
      }

      case 11: {
        AnimeApi animeApi = (AnimeApi) singleton.animeApiProvider.get();
        return new d5.h_2(animeApi);
      }

      case 12: {
        M4.PlayerDataSourceImpl dataSource = (M4.PlayerDataSourceImpl) singleton.playerDataSourceImplProvider.get();
        return new e5.g_2(dataSource);
      }

      case 13: {
        O4.TokenManagerImpl tokenManager = (O4.TokenManagerImpl) singleton.tokenManagerImplProvider.get();
        // Only id reading the encrypted cache provider.
        I4.EncryptedCache cache = (I4.EncryptedCache) singleton.cacheEncryptedProvider.get();
        return new U4.p_2(tokenManager, cache);
      }

      // An unknown id fails with AssertionError carrying that id instead of returning null.
      default: throw new AssertionError(id);
    }
  }
}
