/*
 * Retrofit API that posts a location report body to common/v1/location. Only the response status
 * is exposed.
 */
package app.location

import app.api.BaseApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationApi {

    @POST("common/v1/location")
    suspend fun reportLocation(@Body body: Map<String, Int>): Response<Void>

    companion object LocationApiProvider {
        // Each call creates a new proxy from the shared mainRetrofit.
        fun getApi(): LocationApi {
            return BaseApi.mainRetrofit.create(LocationApi::class.java)
        }
    }

}
