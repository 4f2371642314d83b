/*
 * Retrofit service for feed lists, built from the shared BaseApi.retrofitInstance; each suspend
 * call returns the raw Response<FeedResp>, so callers must check the HTTP status and body
 * themselves.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedFlowApi {

    companion object {
        fun createService(): FeedFlowApi {
            return BaseApi.retrofitInstance.create(FeedFlowApi::class.java)
        }
    }

    /**
     * 單帖擴列
     */
    @GET("feed/v1/innerFlow")
    suspend fun getInnerFlow(
        @Query("relativeId") relativeId:String,
        @Query("tabId") tabId:String,
        @Query("userId") userId:String
    ): Response<FeedResp>

    /**
     * 推送擠入流
     */
    @GET("feed/v1/pushInnerFlow")
    suspend fun getPushInnerFlow(
        @Query("relativeId") relativeId:String,
        @Query("tabId") tabId:String,
        @Query("userId") userId:String,
        @Query("requestId") requestId:String,
    ): Response<FeedResp>

    /**
     * Fetches one feed by id, yet returns the same FeedResp type as the flow endpoints rather than
     * a single-item model.
     */
    @GET("feed/v1/detail")
    suspend fun getFeedDetail(
        @Query("id") id:String,
        @Query("userId") userId:String
    ): Response<FeedResp>
}
