/*
 * Requests the splash screen list for a given screen width and height, sent as integer query
 * parameters, and returns SplashResp. create builds the proxy from the shared Retrofit instance.
 */
package app.api

import com.zensarel.hlg.model.splash.SplashResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 闪屏Api
 */
interface SplashApi {

    /**
     * 获取闪屏页列表
     *
     * @param screenWidth   app width
     * @param screenHeight  app height
     */
    @GET("configure/v2/openScreenList")
    suspend fun fetchSplashScreens(
        @Query("screenWidth")
        screenWidth: Int,
        @Query("screenHeight")
        screenHeight: Int
    ): Response<SplashResp>


    companion object {
        fun create(): SplashApi {
            return BaseApi.retrofitInstance.create(SplashApi::class.java)
        }
    }

}
