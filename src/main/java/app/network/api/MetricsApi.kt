/*
 * Declares a Retrofit service that posts a list of report models and keeps only the HTTP status.
 */
package app.network.api

import com.pelnovik.tristana.data.ReportModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MetricsApi {

    @POST("metrics/client/es")
    suspend fun uploadMetrics(@Body metrics: List<ReportModel>): Response<Void>

    companion object {
        // Requires RequestClient.retrofitInstance to have been assigned first.
        fun create(): MetricsApi =
            RequestClient.retrofitInstance.create(MetricsApi::class.java)
    }
}
