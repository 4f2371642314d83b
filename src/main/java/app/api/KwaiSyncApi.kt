/*
 * Declares Retrofit calls that read the user's configuration and post updates as a
 * string-to-integer map body. The update returns Response<Void>, so only its status carries
 * information.
 */
package app.api

import com.zensarel.hlg.model.account.KwaiSyncResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface KwaiSyncApi {
    @GET("configure/v1/userConfigure")
    suspend fun getUserConfigure(): Response<KwaiSyncResp>

    @POST("configure/v1/updateConfigure")
    suspend fun updateConfigure(@Body configure: Map<String, Int>): Response<Void>

    companion object {
        val api: KwaiSyncApi
            get() = BaseApi.retrofitInstance.create(KwaiSyncApi::class.java)
    }
}
