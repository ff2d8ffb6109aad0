/*
 * Declares the Retrofit endpoints of the support chat: reading widget state and FAQ entries,
 * starting a conversation, polling and sending its messages, asking for a human, closing it,
 * rating a message and handling attached files. Calls about one conversation take its id in the
 * path. Files are uploaded on their own and discarded by their own id. Every call except the file
 * download returns its payload wrapped in ChatEnvelope.
 */
package top.valromex.donghova.features.supportchat.data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface SupportChatApi {

    @GET("chat/state")
    suspend fun state(): ChatEnvelope<ChatStateDto>

    @GET("chat/faq")
    suspend fun faq(): ChatEnvelope<List<ChatFaqDto>>

    @POST("chat/faq/{id}/click")
    suspend fun faqClick(@Path("id") id: String): ChatEnvelope<ChatCountedDto>

    @POST("chat/conversations")
    suspend fun start(@Body body: ChatStartBody): ChatEnvelope<ChatConvDto>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a call with a null after sends
     * no cursor at all.
     */
    @GET("chat/conversations/{id}/messages")
    suspend fun messages(
        @Path("id") id: String,
        @Query("after") after: String?,
    ): ChatEnvelope<ChatPollDto>

    @POST("chat/conversations/{id}/messages")
    suspend fun send(
        @Path("id") id: String,
        @Body body: ChatSendBody,
    ): ChatEnvelope<ChatMsgDto>

    @POST("chat/conversations/{id}/human")
    suspend fun human(@Path("id") id: String): ChatEnvelope<ChatOkDto>

    @PUT("chat/conversations/{id}/close")
    suspend fun close(@Path("id") id: String): ChatEnvelope<ChatOkDto>

    @POST("chat/messages/{id}/feedback")
    suspend fun feedback(
        @Path("id") id: String,
        @Body body: ChatFeedbackBody,
    ): ChatEnvelope<ChatOkDto>

    /**
     * Streams one file of a conversation by its id.
     */
    @Streaming
    @GET("chat/conversations/{id}/files/{fid}")
    suspend fun file(
        @Path("id") id: String,
        @Path("fid") fid: String,
    ): Response<ResponseBody>

    /**
     * Sent as multipart form data. When duration is null, Retrofit leaves that part out and only
     * the file is posted.
     */
    @Multipart
    @POST("chat/files")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Part("duration") duration: RequestBody?,
    ): ChatEnvelope<ChatFileDto>

    @DELETE("chat/files/{fid}")
    suspend fun discard(@Path("fid") fid: String): ChatEnvelope<ChatOkDto>
}
