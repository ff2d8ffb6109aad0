/*
 * Declares suspending GET calls for public settings and site configuration. The settings/public
 * path is the same one PublicSettingsApi reads, but here it is parsed into PublicSettingsResponse.
 */
package top.valromex.donghova.features.content.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@w_2
public interface ContentApi {
    @GET("settings/public")
    @Nullable
    Object publicSettings(@NotNull Continuation<? super PublicSettingsResponse> continuation);

    @GET("site-config")
    @Nullable
    Object siteConfig(@NotNull Continuation<? super SiteConfigResponse> continuation);
}
