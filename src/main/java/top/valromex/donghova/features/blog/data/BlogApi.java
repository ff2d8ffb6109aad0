/*
 * Declares Retrofit suspend endpoints for blog content, delivering each decoded result through the
 * trailing continuation.
 */
package top.valromex.donghova.features.blog.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@w_2
public interface BlogApi {

    /**
     * Paging is set by the caller's page and page_size query values.
     */
    @GET("blog")
    @Nullable
    Object list(@Query("page") int page, @Query("page_size") int pageSize, @NotNull Continuation<? super BlogListDto> continuation);

    /**
     * The slug is substituted into the path segment.
     */
    @GET("blog/{slug}")
    @Nullable
    Object detail(@Path("slug") @NotNull String slug, @NotNull Continuation<? super BlogDetailWrap> continuation);
}
