package app.api

import com.zensarel.hlg.model.feedback.BefTvHomeResp
import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The grouped "before TV" home feed: hashtag groups with their feeds, the group ids and the tag
 * selected first.
 */
interface FeedApi {

    /**
     * 电视首页前置数据
     */
    @GET("feed/v1/btvHome")
    suspend fun getBtvHome(): Response<BefTvHomeResp>

    /**
     * Same endpoint as getBtvHome, as a Call (the start-up preload caches it).
     */
    @GET("feed/v1/btvHome")
    fun getBtvHomeCall(): Call<BefTvHomeResp>

    /**
     * The recommend feed (FeedRecommendApi.fetchRecommendFeed's endpoint and queries) as a Call,
     * for the start-up preload.
     */
    @GET("feed/v1/recommend")
    fun getRecommendFeedCall(
        @Query("surfaceId") surfaceId: String,
        @Query("tabId") tabId: String,
        @Query("requestType") requestType: Int,
        @Query("requestScene") requestScene: Int,
        @Query("isGuide") isGuide: Boolean,
        @Query("feedId") feedId: String
    ): Call<FeedResp>

    /**
     * One page of a "before TV" hashtag group's video feed.
     */
    @GET("feed/v1/btvVideoFeed")
    suspend fun getBtvVideoFeed(
        @Query("profileId") profileId: String,
        @Query("category") category: String,
        @Query("hashtagId") hashTagId: String,
        @Query("pageType") pageType: Int,
        @Query("requestScene") requestScene: Int,
        @Query("isHead") isHead: Boolean,
        @Query("requestId") requestId: String
    ): Response<FeedResp>

    companion object {
        /** One proxy over the shared Retrofit instance, made on first use. */
        val instance: FeedApi by lazy { BaseApi.retrofitInstance.create(FeedApi::class.java) }
    }
}
