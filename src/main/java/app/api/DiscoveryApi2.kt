/*
 * Declares the parameterless discovery feed request, which Retrofit implements through create().
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET

interface DiscoveryApi2 {
    /**
     * This relative path is resolved against the base URL of BaseApi.retrofitInstance.
     */
    @GET("feed/v1/discovery")
    suspend fun fetchDiscovery(): Response<FeedResp>

    companion object {
        fun create(): DiscoveryApi2 = BaseApi.retrofitInstance.create(DiscoveryApi2::class.java)
    }
}
