/*
 * One suspending GET of settings/public parsed into PublicSettingsDto; ContentApi reads the same
 * path into a different response type.
 */
package top.valromex.donghova.features.maintenance.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@w_2
public interface PublicSettingsApi {
    @GET("settings/public")
    @Nullable
    Object publicSettings(@NotNull Continuation<? super PublicSettingsDto> continuation);
}
