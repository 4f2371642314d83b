/*
 * Declares the download-info request for one media item, and create() returns a Retrofit
 * implementation built from BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.media.DownloadInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DownloadApi {
    /**
     * All three arguments are sent as query parameters, with mediaType as a decimal integer.
     */
    @GET("miniapp/feed/v1/download")
    suspend fun fetchDownloadInfo(
        @Query("itemId") itemId: String,
        @Query("mediaId") mediaId: String,
        @Query("mediaType") mediaType: Int,
    ): Response<DownloadInfo>

    companion object {
        fun create(): DownloadApi = BaseApi.retrofitInstance.create(DownloadApi::class.java)
    }
}
