/*
 * Declares Retrofit suspend endpoints to list an anime's comments, post a comment and vote on one;
 * vote returns a raw Response with a Unit body, so callers check only its status.
 */
package top.valromex.donghova.features.comments.data

import kotlin.Unit as e0_2

import retrofit2.Response as S_2

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface CommentsApi {
    /**
     * The animeId argument fills the {slug} path segment, and pageSize goes out as the page_size
     * query parameter.
     */
    @f_2("anime/{slug}/comments")
    suspend fun animeComments(
        @s_2("slug") animeId: String,
        @t_2("page_size") pageSize: Int,
    ): CommentsResponse

    /** 发表评论。 */
    @o_2("comments")
    suspend fun create(@a_2 body: CreateCommentBody): CreateCommentResponse

    /** 对评论投票。 */
    @o_2("comments/{id}/vote")
    suspend fun vote(
        @s_2("id") commentId: String,
        @a_2 body: VoteBody,
    ): S_2<e0_2>
}
