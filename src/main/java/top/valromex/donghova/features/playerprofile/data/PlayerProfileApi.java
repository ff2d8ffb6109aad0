/*
 * Declares the suspending player profile calls: create, list, defaults, delete, activate and two
 * ways to edit one profile. Each returns a ProfileEnvelope around the payload type named in its
 * continuation, so callers unwrap the envelope before using the profile, list or settings inside.
 */
package top.valromex.donghova.features.playerprofile.data;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonObject;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.http.PUT;

@w_2
public interface PlayerProfileApi {
    @POST("player-profiles")
    @Nullable
    Object create(@Body @NotNull CreateProfileBody createProfileBody, @NotNull Continuation<? super ProfileEnvelope<PlayerProfile>> continuation);

    /**
     * Delete returns a ProfileList envelope, not a PlayerProfile, unlike the other calls that take
     * an id.
     */
    @DELETE("player-profiles/{id}")
    @Nullable
    Object delete(@Path("id") @NotNull String id, @NotNull Continuation<? super ProfileEnvelope<ProfileList>> continuation);

    @GET("player-profiles/defaults")
    @Nullable
    Object defaults(@NotNull Continuation<? super ProfileEnvelope<ProfileSettings>> continuation);

    @GET("player-profiles")
    @Nullable
    Object list(@NotNull Continuation<? super ProfileEnvelope<ProfileList>> continuation);

    /**
     * patch and update share the PUT annotation and the same path; patch sends a free-form
     * JsonObject body while update sends a typed UpdateProfileBody.
     */
    @PUT("player-profiles/{id}")
    @Nullable
    Object patch(@Path("id") @NotNull String id, @Body @NotNull JsonObject jsonObject, @NotNull Continuation<? super ProfileEnvelope<PlayerProfile>> continuation);

    /**
     * activate sends no body; the id in the path is its only input.
     */
    @POST("player-profiles/{id}/activate")
    @Nullable
    Object activate(@Path("id") @NotNull String id, @NotNull Continuation<? super ProfileEnvelope<PlayerProfile>> continuation);

    @PUT("player-profiles/{id}")
    @Nullable
    Object update(@Path("id") @NotNull String id, @Body @NotNull UpdateProfileBody updateProfileBody, @NotNull Continuation<? super ProfileEnvelope<PlayerProfile>> continuation);
}
