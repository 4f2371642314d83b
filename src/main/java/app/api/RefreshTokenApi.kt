package app.api

import app.common.GlobalStore
import com.zensarel.hlg.model.openApi.token.RefreshTokenResp
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Renews the open-API access token with the refresh token saved by the last token request.
 */
interface RefreshTokenApi {
    @POST("openapi/v1/token/refresh")
    suspend fun refreshToken(
        @Query("refreshToken") refreshToken: String = savedRefreshToken()
    ): Response<RefreshTokenResp>

    companion object {
        fun instance(): RefreshTokenApi = BaseApi.retrofitInstance.create(RefreshTokenApi::class.java)

        fun savedRefreshToken(): String =
            GlobalStore.instance.store.getString("OpenApiRefreshToken", "") ?: ""
    }
}
