/*
 * Declares the Retrofit endpoints for support departments and tickets: paged listing of the
 * caller's tickets, ticket creation, detail lookup by id and posting a message to a ticket.
 */
package top.valromex.donghova.features.support.data;

import kotlin.coroutines.Continuation;

import o3.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

@w_2
public interface SupportApi {

    @GET("departments")
    @Nullable
    Object departments(@NotNull Continuation<? super DepartmentsDto> continuation);

    /**
     * Page and page size go as query parameters with no defaults here.
     */
    @GET("tickets/me")
    @Nullable
    Object myTickets(@Query("page") int page, @Query("page_size") int pageSize, @NotNull Continuation<? super TicketsDto> continuation);

    /**
     * Creation returns an envelope type, while lookup by id returns the bare detail type.
     */
    @POST("tickets")
    @Nullable
    Object createTicket(@Body @NotNull CreateTicketBody createTicketBody, @NotNull Continuation<? super TicketDetailEnvelope> continuation);

    @GET("tickets/{id}")
    @Nullable
    Object ticketDetail(@Path("id") @NotNull String id, @NotNull Continuation<? super TicketDetailDto> continuation);

    /**
     * The id fills the path and the message object travels as the request body.
     */
    @POST("tickets/{id}/messages")
    @Nullable
    Object sendMessage(@Path("id") @NotNull String id, @Body @NotNull SendMessageBody sendMessageBody, @NotNull Continuation<? super SendMessageDto> continuation);
}
