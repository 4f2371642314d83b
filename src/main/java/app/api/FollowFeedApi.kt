/*
 * Retrofit service for the follow feed and recommended users, built from the shared
 * BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.follow.FollowRecommendUserResp
import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowFeedApi {

    companion object {
        fun createService(): FollowFeedApi {
            return BaseApi.retrofitInstance.create(FollowFeedApi::class.java)
        }
    }

    @GET("feed/v1/follow")
    suspend fun getFollowFeed(
        @Query("recTimeStamp") recTimeStamp:String,
        @Query("imprGids") imprGids:String,
        @Query("requestId") requestId:String
    ): Response<FeedResp>

    /**
     * Same endpoint and parameters as getFollowFeed, but returns a Retrofit Call for callers that
     * execute or enqueue the request themselves instead of suspending.
     */
    @GET("feed/v1/follow")
    fun getFollowFeedCall(
        @Query("recTimeStamp") recTimeStamp:String,
        @Query("imprGids") imprGids:String,
        @Query("requestId") requestId:String
    ): Call<FeedResp>

    /**
     * Unlike pageNo, which is sent as a string, pageSize is an Int.
     */
    @GET("feed/followRecommendUser")
    suspend fun getFollowRecommendUsers(
        @Query("pageNo") pageNo:String,
        @Query("pageSize") pageSize:Int
    ): Response<FollowRecommendUserResp>
}
