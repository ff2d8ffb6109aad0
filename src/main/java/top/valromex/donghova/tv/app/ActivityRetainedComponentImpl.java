/*
 * Sits between the singleton component and view models, handing out view-model component builders
 * tied to both parent components, plus the set of view-model keys. Nothing is cached, so each call
 * to a(), b() or c() builds new objects.
 */
package top.valromex.donghova.tv.app;

import com.google.common.collect.Z0_2;
import com.google.common.collect.i0_2;

public final class ActivityRetainedComponentImpl implements components.ActivityComponentMarker, dagger.hilt.android.internal.lifecycle.a_2,
        dagger.hilt.android.internal.lifecycle.m_2, managers.FragmentBuilderEntryPoint, managers.ViewBuilderEntryPoint,
        generated.GeneratedComponentMarker, TvAppComponent {
    public final ActivityComponent activityComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.d_2 a() {
        // The key set is rebuilt here and paired with a fresh builder, the same kind of object c()
        // returns.
        dagger.internal.k_2 viewModelKeys = b();
        return new dagger.hilt.android.internal.lifecycle.d_2(viewModelKeys, new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityComponent));
    }

    @Override
    public final dagger.internal.k_2 b() {
        com.google.common.collect.A_2.c(15, "expectedSize");
        // Fifteen entries, each key mapped to true. The same keys in the same order appear in
        // ViewModelComponentImpl.a(), where each is paired with a provider, so a key added or
        // removed here should be matched there.
        i0_2 builder = new i0_2(15);
        Boolean valueOf = Boolean.valueOf(true);
        builder.c("app.player.episodes.PlayerViewModel", valueOf);
        builder.c("app.flow.actions.RepositoryViewModel", valueOf);
        builder.c("app.auth2.DeviceLoginViewModel", valueOf);
        builder.c("app.media.ui.PlayerViewModel", valueOf);
        builder.c("app.favorites.FavoritesViewModel", valueOf);
        builder.c("app.genre.GenreDetailViewModel", valueOf);
        builder.c("app.genre.TvGenresViewModel", valueOf);
        builder.c("app.home.HomeViewModel", valueOf);
        builder.c("n5.e", valueOf);
        builder.c("app.liveplayer.TvLiveViewModel", valueOf);
        builder.c("app.player.ui2.PartyViewModel", valueOf);
        builder.c("app.player.ui2.PlayerViewModel", valueOf);
        builder.c("q5.g", valueOf);
        builder.c("r5.g", valueOf);
        builder.c("app.nav.SignInViewModel", valueOf);
        Z0_2 map = builder.a(true);
        return new dagger.internal.k_2(map);
    }

    @Override
    public final ViewModelComponentBuilderImpl c() {
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityComponent);
    }
}
