/*
 * Declares the request for one feed item's details, sent with itemId as a query parameter, and
 * create() builds its Retrofit implementation.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedItemDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemDetailApi {
    @GET("feed/v1/itemDetail")
    suspend fun fetchItemDetail(
        @Query("itemId") itemId: String
    ): Response<FeedItemDetail>

    companion object {
        fun create(): ItemDetailApi = BaseApi.retrofitInstance.create(ItemDetailApi::class.java)
    }
}
