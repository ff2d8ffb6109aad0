package top.valromex.donghova.features.blog.data;

import kotlin.coroutines.Continuation;

import o3.w_2;

import w4.NotNull;
import w4.Nullable;

import z4.GET;
import z4.Path;
import z4.Query;

@w_2
public interface BlogApi {

    /**
     * Paged listing: page and page_size go out as query parameters and are not range-checked here.
     */
    @GET("blog")
    @Nullable
    Object list(@Query("page") int page, @Query("page_size") int pageSize, @NotNull Continuation<? super BlogListDto> continuation);

    @GET("blog/{slug}")
    @Nullable
    Object detail(@Path("slug") @NotNull String slug, @NotNull Continuation<? super BlogDetailWrap> continuation);
}
