/*
 * Declares the Retrofit endpoint for the discovery feed as a suspend GET. Its five parameters
 * become query-string entries, and the raw Response lets callers check the status before reading
 * the FeedResp body.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedDiscoveryApi {
    @GET("feed/v1/lite/discovery")
    suspend fun getDiscoveryFeed(@Query("imprGids") imprGids: String,
        @Query("requestType") requestType: Int,
        @Query("feedScene") feedScene: Int,
        @Query("newUser") newUser: Boolean,
        @Query("requestId") requestId: String): Response<FeedResp>

    companion object {
        // This is a getter, so each access builds a new proxy from the shared Retrofit instance.
        val api: FeedDiscoveryApi
            get() = BaseApi.retrofitInstance.create(FeedDiscoveryApi::class.java)
    }
}
