/*
 * Retrofit service that fetches the Kswitch config as a GetConfigResp from the shared
 * BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.main.GetConfigResp
import retrofit2.Response
import retrofit2.http.GET

interface HlgConfigApi {

    companion object {
        fun createService(): HlgConfigApi {
            return BaseApi.retrofitInstance.create(HlgConfigApi::class.java)
        }
    }

    @GET("Kswitch/config")
    suspend fun getKswitchConfig(): Response<GetConfigResp>
}
