/*
 * Declares a Retrofit GET that asks the server to show a message of a numeric type for a user and
 * item.
 */
package app.api

import com.zensarel.hlg.model.debug.DebugResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DebugApi {
    /**
     * The response body is parsed as DebugResp.
     */
    @GET("handle/v1/showMsg")
    suspend fun showMsg(
        @Query("type") type: Int,
        @Query("userId") userId: String,
        @Query("itemId") itemId: String,
    ): Response<DebugResp>

    companion object {
        fun createApi(): DebugApi {
            return BaseApi.retrofitInstance.create(DebugApi::class.java)
        }
    }
}
