/*
 * Declares one request that updates the status for an id, and with a Unit body type Retrofit
 * discards the response body.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateStatusApi {
    @GET("feed/v1/updateStatus")
    suspend fun updateStatus(@Query("id") id: String): Response<Unit>

    companion object { fun create(): UpdateStatusApi = BaseApi.retrofitInstance.create(UpdateStatusApi::class.java) }
}
