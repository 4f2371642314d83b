/*
 * Declares Retrofit endpoints to upload discovery content with a token and to fetch the list of
 * discovery details.
 */
package app.api

import com.zensarel.hlg.model.discovery.Discovery
import com.zensarel.hlg.model.media.ImageInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscoveryApi {

    /**
     * The token goes as a query parameter; no request body is sent, and the reply parses as
     * ImageInfo.
     */
    @POST("discovery/v1/upload")
    suspend fun upload(@Query("token") token: String): Response<ImageInfo>

    @GET("discovery/v1/detail")
    suspend fun getDetail(): Response<List<Discovery>>


    companion object {
        fun createApi(): DiscoveryApi {
            return BaseApi.retrofitInstance.create(DiscoveryApi::class.java)
        }
    }
}
