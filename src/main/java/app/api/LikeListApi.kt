/*
 * Fetches one page of a user's liked feed items through Retrofit. The uid, page size and page
 * number are passed as string query parameters, and the raw FeedResp response is returned.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LikeListApi {
    @GET("profile/v1/likeList")
    suspend fun getLikeList(@Query("currentUid") currentUid: String,
        @Query("pageSize") pageSize: String, @Query("pageNo") pageNo: String): Response<FeedResp>

    companion object {
        val api: LikeListApi
            get() = BaseApi.retrofitInstance.create(LikeListApi::class.java)
    }
}
