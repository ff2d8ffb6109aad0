/*
 * Declares the suspending download calls: the quota, a season's catalog selected by id in the
 * path, and a POST that sends a LinksRequestDto body and gets links back. Each call has its own
 * wrapper response type.
 */
package top.valromex.donghova.features.downloads.data.remote;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@w_2
public interface DownloadsApi {
    @GET("downloads/quota")
    @Nullable
    Object quota(@NotNull Continuation<? super QuotaWrapDto> continuation);

    @GET("downloads/seasons/{id}")
    @Nullable
    Object season(@Path("id") @NotNull String id, @NotNull Continuation<? super SeasonCatalogWrapDto> continuation);

    @POST("downloads/links")
    @Nullable
    Object links(@Body @NotNull LinksRequestDto linksRequestDto, @NotNull Continuation<? super LinksWrapDto> continuation);
}
