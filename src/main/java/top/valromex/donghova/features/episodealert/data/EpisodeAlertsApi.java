/*
 * Declares the episode alert calls. enable, disable and status all target the same animeId path
 * and share EpisodeAlertResponse, differing only in the request annotation, while list returns
 * every alert as EpisodeAlertListResponse.
 */
package top.valromex.donghova.features.episodealert.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

import retrofit2.http.PUT;

@w_2
public interface EpisodeAlertsApi {
    /**
     * A PUT on the same path that disable and status use.
     */
    @PUT("episode-alerts/{animeId}")
    @Nullable
    Object enable(@Path("animeId") @NotNull String animeId, @NotNull Continuation<? super EpisodeAlertResponse> continuation);

    @DELETE("episode-alerts/{animeId}")
    @Nullable
    Object disable(@Path("animeId") @NotNull String animeId, @NotNull Continuation<? super EpisodeAlertResponse> continuation);

    @GET("episode-alerts/{animeId}")
    @Nullable
    Object status(@Path("animeId") @NotNull String animeId, @NotNull Continuation<? super EpisodeAlertResponse> continuation);

    @GET("episode-alerts")
    @Nullable
    Object list(@NotNull Continuation<? super EpisodeAlertListResponse> continuation);
}
