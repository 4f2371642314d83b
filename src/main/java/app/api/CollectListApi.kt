/*
 * Declares the Retrofit endpoint that pages through a user's collect list and returns FeedResp.
 * User id, page size and page number all travel as string query parameters, and create builds a
 * new proxy from BaseApi.retrofitInstance on each call.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 收藏夹列表API
 */
interface CollectListApi {

    /**
     * 获取收藏夹列表
     * @param currentUid 用户uid
     * @param pageSize 页大小
     * @param pageNo 页码
     */
    @GET("profile/v1/collectList")
    suspend fun fetchCollectList(
        @Query("currentUid") currentUid: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNo") pageNo: String
    ): Response<FeedResp>

    companion object {
        fun create(): CollectListApi {
            return BaseApi.retrofitInstance.create(CollectListApi::class.java)
        }
    }
}
