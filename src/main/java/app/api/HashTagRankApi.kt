/*
 * Retrofit service for a paged hashtag ranking list, built from the shared
 * BaseApi.retrofitInstance, with pageNo as a string and pageSize as an Int.
 */
package app.api

import com.zensarel.hlg.model.discovery.HashTagRankResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HashTagRankApi {

    companion object {
        fun createService(): HashTagRankApi {
            return BaseApi.retrofitInstance.create(HashTagRankApi::class.java)
        }
    }

    @GET("discovery/v1/hashtagRanking")
    suspend fun getHashTagRanking(
        @Query("pageNo") pageNo:String,
        @Query("pageSize") pageSize:Int
    ): Response<HashTagRankResp>
}
