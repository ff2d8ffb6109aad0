/*
 * Declares the two suspending Retrofit calls for announcements: a paged list requested with page
 * and page_size query values, and the currently active popups. Each call delivers its parsed
 * response through the passed continuation.
 */
package top.valromex.donghova.features.announcements.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@w_2
public interface AnnouncementsApi {
    @GET("announcements")
    @Nullable
    Object announcements(@Query("page") int page, @Query("page_size") int pageSize, @NotNull Continuation<? super AnnouncementsResponse> continuation);

    @GET("popups/active")
    @Nullable
    Object activePopups(@NotNull Continuation<? super PopupsResponse> continuation);
}
