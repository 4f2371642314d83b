package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedRecommendApi {

    /**
     * The recommend feed of one class tab (tabId) on one list surface (surfaceId). requestType is
     * the list request (0 first load, 1 pull down, 2 load more, 3 fresh start), requestScene the
     * scene that asked, isGuide whether the feed guide has been shown, feedId the feed the list
     * was opened at.
     */
    @GET("feed/v1/recommend")
    suspend fun fetchRecommendFeed(
        @Query("surfaceId") surfaceId: String,
        @Query("tabId") tabId: String,
        @Query("requestType") requestType: Int,
        @Query("requestScene") requestScene: Int,
        @Query("isGuide") isGuide: Boolean,
        @Query("feedId") feedId: String
    ): Response<FeedResp>

    companion object {
        private val api by lazy { BaseApi.retrofitInstance.create(FeedRecommendApi::class.java) }

        fun getInstance(): FeedRecommendApi = api
    }
}
