/*
 * Retrofit service for hashtag lookups: top-level tags, paged second-level groups under one
 * hashtagId, keyword search and user-created tags, built from the shared BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagCreateResp
import com.zensarel.hlg.model.hashtag.HashTagSearchResp
import com.zensarel.hlg.model.hashtag.SubGroupResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HashTagApi {

    companion object {
        fun createService(): HashTagApi {
            return BaseApi.retrofitInstance.create(HashTagApi::class.java)
        }
    }

    /**
     * Returns the full list with no paging parameters.
     */
    @GET("hashtag/v1/level1")
    suspend fun getHashTagLevel1(): Response<List<HashTag>>

    @GET("hashtag/v1/level2")
    suspend fun getSubGroups(
        @Query("hashtagId") hashtagId: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: Int
    ): Response<SubGroupResp>

    // 关键词搜索
    @GET("hashtag/search")
    suspend fun searchHashTags(
        @Query("key") key: String,
        @Query("pageNo") pageNo: String,
    ): Response<HashTagSearchResp>

    /**
     * The map is sent as the request body through the Retrofit instance's converter; its keys are
     * not fixed by this interface.
     */
    @POST("hashtag/v1/addUgcTag")
    suspend fun addUgcHashTag(
        @Body body: Map<String, String>
    ): Response<HashTagCreateResp>
}
