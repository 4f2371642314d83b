/*
 * Declares one Retrofit GET, with no parameters, that fetches publish data parsed as UgcPublish.
 */
package app.api

import com.zensarel.hlg.model.main.UgcPublish
import retrofit2.Response
import retrofit2.http.GET

interface PublishMsgApi {
    @GET("electric/v1/publishMsg")
    suspend fun publishMsg(
    ): Response<UgcPublish>

    companion object {
        fun createApi(): PublishMsgApi {
            return BaseApi.retrofitInstance.create(PublishMsgApi::class.java)
        }
    }
}
