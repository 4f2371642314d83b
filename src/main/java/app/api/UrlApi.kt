package app.api

import com.zensarel.hlg.model.openApi.extra.GetUrlResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Turns an upload token of an attached image or video into a url the feedback task can carry.
 */
interface UrlApi {
    @GET("openapi/v1/extra/url")
    suspend fun getUrl(
        @Query("token") token: String,
        @Query("type") type: String
    ): Response<GetUrlResp>

    companion object {
        val instance: UrlApi get() = BaseApi.retrofitInstance.create(UrlApi::class.java)
    }
}
