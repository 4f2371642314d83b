package app.location

import app.api.BaseApi
import retrofit2.Response as A
import retrofit2.http.Body as a_2
import retrofit2.http.POST as n_2

interface LocationApi {

    /**
     * Endpoint path common/v1/location; callers pass a map like permissionStatus = 1.
     */
    @n_2("common/v1/location")
    suspend fun reportLocation(@a_2 body: Map<String, Int>): A<Void>

    companion object LocationApiProvider {
        fun getApi(): LocationApi {
            return BaseApi.mainRetrofit.create(LocationApi::class.java)
        }
    }

}
