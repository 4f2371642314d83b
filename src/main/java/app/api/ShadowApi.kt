/*
 * Closes a shadow by id and expects no body. The leading slash makes Retrofit resolve the path
 * from the host root, ignoring any path in the base URL.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Shadow相关Api
 */
interface ShadowApi {
    @GET("/common/v1/closeShadow")
    suspend fun closeShadow(@Query("shadowId") shadowId: String): Response<Unit>



    companion object {
        fun create(): ShadowApi {
            return BaseApi.retrofitInstance.create(ShadowApi::class.java)
        }
    }
}
