/*
 * Declares the endpoints for home and discovery tab data: two levels of home tabs, the item class
 * tabs and the discovery tabs, each parsed into FeedTabResp or a list of MainContainerTab.
 */
package app.api

import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.FeedTabResp
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface TabClassApi {
    /**
     * 首页Tab接口第一层
     */
    @GET("feed/v2/homeLevel1")
    suspend fun fetchHomeLevel1(): Response<FeedTabResp>

    /**
     * Makes the same homeLevel1 request as fetchHomeLevel1, but returns a Call, so it can be run
     * with execute or enqueue outside a coroutine.
     */
    @GET("feed/v2/homeLevel1")
    fun fetchHomeLevel1Call(): Call<FeedTabResp>

    /**
     * 获取首页Tab分类
     */
    @GET("feed/v1/itemClass")
    suspend fun fetchItemClass(): Response<FeedTabResp>

    /**
     * 获取发现页tab接口
     */
    @GET("discovery/v1/itemClass")
    suspend fun fetchDiscoveryClass(): Response<List<MainContainerTab>>

    /**
     * 首页Tab接口第二层
     */
    @GET("feed/v2/homeLevel2")
    suspend fun fetchHomeLevel2(): Response<FeedTabResp>

    companion object {
        fun create(): TabClassApi {
            return BaseApi.retrofitInstance.create(TabClassApi::class.java)
        }
    }
}
