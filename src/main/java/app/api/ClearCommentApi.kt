/*
 * Declares Retrofit endpoints that clear comments for a single item or for a group; both return
 * only the HTTP status and headers.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ClearCommentApi {
    @GET("im/v1/clearComment")
    suspend fun clearComment(
        @Query("itemId") postId: String,
        @Query("userId") clientId: String
    ): Response<Void>

    @POST("group/v1/clearComment")
    suspend fun clearGroupComment(@Query("userId") clientId: String, @Body body: MutableMap<String, String>): Response<Void>

    companion object {
        // Each call builds a new proxy from the shared BaseApi Retrofit instance.
        fun createApi(): ClearCommentApi {
            return BaseApi.retrofitInstance.create(ClearCommentApi::class.java)
        }
    }
}
