package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedFollowApi {

    /**
     * The feed of the users the viewer follows, on one channel; token is the page cursor the last
     * answer gave (its recTimeStamp; empty for the first page), sent under the endpoint's cursor
     * key as FollowFeedApi sends it.
     */
    @GET("feed/v1/follow")
    suspend fun fetchFollowFeed(
        @Query("channelId") channelId: String?,
        @Query("deviceId") deviceId: String?,
        @Query("recTimeStamp") token: String
    ): Response<FeedResp>

    companion object FACTORY {
        fun create(): FeedFollowApi = BaseApi.retrofitInstance.create(FeedFollowApi::class.java)
    }
}
