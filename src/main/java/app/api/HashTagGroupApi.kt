/*
 * Retrofit service for a paged list of hashtag groups, built from the shared
 * BaseApi.retrofitInstance; pageNo is sent as a string and pageSize as an Int.
 */
package app.api

import com.zensarel.hlg.model.publish.HashTagListPublishResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HashTagGroupApi {

    companion object {
        fun createService(): HashTagGroupApi {
            return BaseApi.retrofitInstance.create(HashTagGroupApi::class.java)
        }
    }

    @GET("hashtag/v1/hashTagGroup")
    suspend fun getHashTagGroups(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: Int
    ): Response<HashTagListPublishResp>
}
