/*
 * Declares one Retrofit call that sets a comment's author to visible, given only the comment id.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CommentAuthorApi {
    /**
     * The leading slash resolves against the base URL's host root, not its path.
     */
    @GET("/common/v1/setCommentAuthorVisible")
    suspend fun setCommentAuthorVisible(
        @Query("commentId") commentId: String
    ): Response<Unit>

    companion object {
        fun createApi(): CommentAuthorApi {
            return BaseApi.retrofitInstance.create(CommentAuthorApi::class.java)
        }
    }
}
