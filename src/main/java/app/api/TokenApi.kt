package app.api

import com.zensarel.hlg.model.openApi.token.GetTokenResp
import retrofit2.Response
import retrofit2.http.GET

/**
 * Open-API access token for the feedback screen; FeedBackActivity stores the result
 * (OpenApiAccessToken, OpenApiRefreshToken, OpenApiExpireTime) in GlobalStore.
 */
interface TokenApi {
    @GET("openapi/v1/token")
    suspend fun getToken(): Response<GetTokenResp>

    companion object {
        fun instance(): TokenApi = BaseApi.retrofitInstance.create(TokenApi::class.java)
    }
}
