/*
 * Declares two Retrofit GET endpoints that each take an id substituted into the path, one under
 * stories and one under anime highlights, returning list types through the continuation.
 */
package top.valromex.donghova.features.stories.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

@w_2
public interface StoryApi {

    @GET("stories/{id}")
    @Nullable
    Object stories(@Path("id") @NotNull String id, @NotNull Continuation<? super StoryListDto> continuation);

    @GET("anime/{id}/highlights")
    @Nullable
    Object highlights(@Path("id") @NotNull String id, @NotNull Continuation<? super HighlightListDto> continuation);
}
