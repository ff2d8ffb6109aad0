package top.valromex.donghova.features.tvchannels.data;

import kotlin.coroutines.Continuation;

import o3.w_2;

import w4.NotNull;
import w4.Nullable;

import z4.GET;

@w_2
public interface TvChannelsApi {

    /**
     * Takes no paging parameters; the whole list arrives in one response.
     */
    @GET("tv-channels")
    @Nullable
    Object list(@NotNull Continuation<? super TvChannelListDto> continuation);
}
