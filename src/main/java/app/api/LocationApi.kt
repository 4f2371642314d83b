package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.model.main.feed.LocationDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The place page's calls: a place's head (name, background, heat and post counts) and its feeds by
 * heat and by time, paged like the hashtag feeds (the last answer's cursor and page token, and a
 * request id per page session).
 */
interface LocationApi {

    @GET("location/v1/detail")
    suspend fun getLocationDetail(@Query("locationId") locationId: String): Response<LocationDetail>

    @GET("location/v1/heat")
    suspend fun getLocationHeat(
        @Query("locationId") locationId: String,
        @Query("pageToken") pageToken: String,
        @Query("cursor") cursor: String,
        @Query("requestId") requestId: String
    ): Response<FeedResp>

    @GET("location/v1/latest")
    suspend fun getLatestLocationFeed(
        @Query("locationId") locationId: String,
        @Query("pageToken") pageToken: String,
        @Query("cursor") cursor: String,
        @Query("requestId") requestId: String
    ): Response<FeedResp>

    companion object {
        fun getInstance(): LocationApi {
            return BaseApi.retrofitInstance.create(LocationApi::class.java)
        }
    }
}
