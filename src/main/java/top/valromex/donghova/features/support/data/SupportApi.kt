/*
 * Every call is a suspending Retrofit request; files are uploaded one multipart part at a time,
 * and ticket and message bodies refer to attachments only by id lists.
 */
package top.valromex.donghova.features.support.data

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit endpoints for support tickets, departments and ticket attachments.
 */
interface SupportApi {
    @GET("departments")
    suspend fun departments(): DepartmentsDto

    /**
     * Lists only the caller's own tickets; page and page_size go straight into the query string.
     */
    @GET("tickets/me")
    suspend fun myTickets(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): TicketsDto

    /**
     * Returns an envelope type, while ticketDetail returns the detail DTO directly.
     */
    @POST("tickets")
    suspend fun createTicket(@Body body: CreateTicketBody): TicketDetailEnvelope

    @GET("tickets/{id}")
    suspend fun ticketDetail(@Path("id") id: String): TicketDetailDto

    @POST("tickets/{id}/messages")
    suspend fun sendMessage(
        @Path("id") id: String,
        @Body body: SendMessageBody,
    ): SendMessageDto

    @Multipart
    @POST("tickets/attachments")
    suspend fun uploadAttachment(@Part file: MultipartBody.Part): UploadedAttachmentDto

    /**
     * With Streaming, the body is not buffered, so the caller must read and close the
     * ResponseBody; wrapping it in Response returns HTTP error codes instead of throwing.
     */
    @Streaming
    @GET("tickets/{id}/attachments/{attId}")
    suspend fun attachment(
        @Path("id") id: String,
        @Path("attId") attId: String,
    ): Response<ResponseBody>
}
