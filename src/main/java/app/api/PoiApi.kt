package app.api

import com.zensarel.hlg.model.poi.LocationInfos
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The location (poi) search of the post editor's location picker: one page of the places whose
 * name holds the query (the places near the user for an empty one), from the paging cursor on.
 */
interface PoiApi {

    @GET("poi/v1/search")
    suspend fun searchLocation(
        @Query("query") query: String,
        @Query("cursor") cursor: String,
        @Query("userId") userId: String,
        @Query("pageSize") pageSize: Int
    ): Response<LocationInfos>

    companion object {
        fun getInstance(): PoiApi = BaseApi.retrofitInstance.create(PoiApi::class.java)
    }
}
