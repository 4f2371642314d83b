/*
 * Declares the paged fans-list request, which Retrofit implements via create() from
 * BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FansResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FansApi {
    /**
     * Paging values are taken as strings and sent unchanged in the query, so callers format
     * pageSize and pageNo themselves.
     */
    @GET("profile/v1/fansList")
    suspend fun fetchFansList(
        @Query("currentUid") currentUid: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNo") pageNo: String,
    ): Response<FansResp>

    companion object{
        fun create(): FansApi = BaseApi.retrofitInstance.create(FansApi::class.java)
    }
}
