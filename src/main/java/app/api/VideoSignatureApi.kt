/*
 * Declares one Retrofit GET that fetches a signature, parsed as VideoSignatureResp, with no
 * parameters.
 */
package app.api

import com.zensarel.hlg.model.publish.VideoSignatureResp
import retrofit2.Response
import retrofit2.http.GET

interface VideoSignatureApi {
    @GET("check/v1/signature")
    suspend fun getSignature(): Response<VideoSignatureResp>

    companion object {
        fun createApi(): VideoSignatureApi {
            return BaseApi.retrofitInstance.create(VideoSignatureApi::class.java)
        }
    }
}
