/*
 * Declares the request that sets an item's top status, and create() builds it from
 * BaseApi.retrofitInstance.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemTopApi {
    /**
     * With a Void body type, only the status and headers of the Response carry data.
     */
    @GET("profile/v1/itemTop")
    suspend fun setItemTop(
        @Query("itemId") itemId: String,
        @Query("topStatus") topStatus: Int
    ): Response<Void>

    companion object { fun create(): ItemTopApi = BaseApi.retrofitInstance.create(ItemTopApi::class.java) }
}
