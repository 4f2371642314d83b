/*
 * Declares the Retrofit endpoint that pages through the likes of one item and returns
 * ChargeListResp. Item id, page size and page number are all sent as string query parameters.
 */
package app.api

import com.zensarel.hlg.model.main.feed.ChargeListResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 点赞列表API
 */
interface ItemLikeApi {
    /**
     * 获取点赞列表
     * @param itemId 帖子ID
     * @param pageSize 页大小
     * @param pageNo 页码
     */
    @GET("feed/v1/itemDetailLikeList")
    suspend fun fetchItemLikeList(
        @Query("itemId") itemId: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNo") pageNo: String
    ): Response<ChargeListResp>


    companion object {
        // 每次调用都新建一个服务实例
        fun create(): ItemLikeApi {
            return BaseApi.retrofitInstance.create(ItemLikeApi::class.java)
        }
    }
}
