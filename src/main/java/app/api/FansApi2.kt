/*
 * Retrofit service for one paged follow-list endpoint, built from the shared
 * BaseApi.retrofitInstance; every query value, including page size and number, is passed as a
 * string.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FansResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FansApi2 {

    companion object {
        fun createService(): FansApi2 {
            return BaseApi.retrofitInstance.create(FansApi2::class.java)
        }
    }

    @GET("profile/v1/followList")
    suspend fun getFansList(
        @Query("currentUid") currentUid: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNo") pageNo: String,
    ): Response<FansResp>
}
