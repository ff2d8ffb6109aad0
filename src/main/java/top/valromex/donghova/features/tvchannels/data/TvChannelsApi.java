/*
 * Declares one parameterless Retrofit GET endpoint returning the TV channel list through the
 * coroutine continuation.
 */
package top.valromex.donghova.features.tvchannels.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@w_2
public interface TvChannelsApi {

    @GET("tv-channels")
    @Nullable
    Object list(@NotNull Continuation<? super TvChannelListDto> continuation);
}
