/*
 * Application-wide component that owns every provider the view-model code draws on. The
 * constructor builds each provider from di.HashCombiner.provider with this component and an index
 * from 0 to 26, each index used exactly once, so field names need not match what an index yields.
 * SwitchingProvider2 reads these fields and contextModule directly, and serviceComponentBuilder
 * hands componentSelf to a new ServiceComponentBuilder.
 */
package top.valromex.donghova.tv.app;

import app.font.ContextModule;

public final class SingletonComponentImpl implements entrypoints.SingletonEntryPoint, managers.RetainedBuilderEntryPoint,
        managers.ServiceBuilderEntryPoint, scopes.SingletonComponentMarker, generated.GeneratedComponentMarker,
        ViewModelComponentEntryPoint {
    public final ContextModule contextModule;
    /**
     * Holds the same reference as this. The field initializer sets it before the constructor body
     * runs, so it is usable from the constructor's first line.
     */
    public final SingletonComponentImpl componentSelf = this;
    public final dagger.internal.l_2 catalogStoreProvider;
    public final dagger.internal.d_2 switchingProvider2;
    public final dagger.internal.l_2 switchingProvider7;
    public final dagger.internal.d_2 serviceClientProvider;
    public final dagger.internal.l_2 switchingProvider8;
    public final dagger.internal.l_2 localStorageProvider;
    public final dagger.internal.l_2 cacheStoreProvider;
    public final dagger.internal.l_2 switchingProvider4;
    public final dagger.internal.l_2 animeApiProvider;
    public final dagger.internal.l_2 switchingProvider10;
    public final dagger.internal.l_2 coreRepositoryProvider;
    public final dagger.internal.l_2 playerApiProvider;
    public final dagger.internal.l_2 favoritesApiProvider;
    public final dagger.internal.l_2 switchingProvider14;
    public final dagger.internal.l_2 switchingProvider15;
    public final dagger.internal.l_2 appStoreProvider;
    public final dagger.internal.l_2 tvChannelsApiProvider;
    public final dagger.internal.l_2 partyApiProvider;
    public final dagger.internal.l_2 dataSourceProvider;
    public final dagger.internal.l_2 chatStoreProvider;
    public final dagger.internal.l_2 playbackStoreProvider;
    public final dagger.internal.l_2 switchingProvider23;
    public final dagger.internal.l_2 switchingProvider24;
    public final dagger.internal.l_2 switchingProvider22;
    public final dagger.internal.l_2 playerDataSourceProvider;
    public final dagger.internal.l_2 playerProfileRepositoryProvider;
    public final dagger.internal.l_2 playerProfileStoreProvider;

    public SingletonComponentImpl(ContextModule contextModule) {
        this.contextModule = contextModule;
        this.catalogStoreProvider = di.HashCombiner.provider(this, 5);
        // Created empty here and bound to the index-2 source only further down, after the
        // providers for indices 7, 8, 6, 9 and 4 exist, so the field is already non-null while
        // those providers are created.
        this.switchingProvider2 = new dagger.internal.d_2();
        this.switchingProvider7 = di.HashCombiner.provider(this, 7);
        // Follows the same pattern as switchingProvider2, but is bound later to the index-3
        // source.
        this.serviceClientProvider = new dagger.internal.d_2();
        this.switchingProvider8 = di.HashCombiner.provider(this, 8);
        this.localStorageProvider = di.HashCombiner.provider(this, 6);
        this.cacheStoreProvider = di.HashCombiner.provider(this, 9);
        this.switchingProvider4 = di.HashCombiner.provider(this, 4);
        // a delegate factory can be bound only once
        dagger.internal.d_2 serviceClientDelegate = this.serviceClientProvider;
        dagger.internal.l_2 serviceClientSource = di.HashCombiner.provider(this, 3);
        if (serviceClientDelegate.a != null) {
            throw new IllegalStateException();
        }
        serviceClientDelegate.a = serviceClientSource;
        // The index-2 source is bound after the index-3 one, and both are bound before any
        // provider from index 1 onward is created.
        dagger.internal.d_2 delegate = this.switchingProvider2;
        dagger.internal.l_2 delegateSource = di.HashCombiner.provider(this, 2);
        if (delegate.a != null) {
            throw new IllegalStateException();
        }
        delegate.a = delegateSource;
        this.animeApiProvider = di.HashCombiner.provider(this, 1);
        this.switchingProvider10 = di.HashCombiner.provider(this, 10);
        this.coreRepositoryProvider = di.HashCombiner.provider(this, 0);
        this.playerApiProvider = di.HashCombiner.provider(this, 11);
        this.favoritesApiProvider = di.HashCombiner.provider(this, 12);
        this.switchingProvider14 = di.HashCombiner.provider(this, 14);
        this.switchingProvider15 = di.HashCombiner.provider(this, 15);
        this.appStoreProvider = di.HashCombiner.provider(this, 13);
        this.tvChannelsApiProvider = di.HashCombiner.provider(this, 16);
        this.partyApiProvider = di.HashCombiner.provider(this, 17);
        this.dataSourceProvider = di.HashCombiner.provider(this, 18);
        this.chatStoreProvider = di.HashCombiner.provider(this, 19);
        this.playbackStoreProvider = di.HashCombiner.provider(this, 20);
        this.switchingProvider23 = di.HashCombiner.provider(this, 23);
        this.switchingProvider24 = di.HashCombiner.provider(this, 24);
        this.switchingProvider22 = di.HashCombiner.provider(this, 22);
        this.playerDataSourceProvider = di.HashCombiner.provider(this, 26);
        this.playerProfileRepositoryProvider = di.HashCombiner.provider(this, 25);
        // This provider gets index 21 and is created last, after indices 22 to 26.
        this.playerProfileStoreProvider = di.HashCombiner.provider(this, 21);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder, and all of them share this one component.
        return new ServiceComponentBuilder(this.componentSelf);
    }
}
