/*
 * Declares one request that sends an itemId together with its recStatus.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HandleItemApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/common/v1/handleItem")
    suspend fun handleItem(
        @Query("itemId") itemId: String,
        @Query("recStatus") recStatus: Int
    ): Response<Unit>

    companion object {
        fun create(): HandleItemApi = BaseApi.retrofitInstance.create(HandleItemApi::class.java)
    }
}
