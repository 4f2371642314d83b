package app.api

import com.zensarel.hlg.model.discovery.AuthorRankResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The author ranking of one class (tabId; empty for all), a page of pageSize from pageNo.
 */
interface AuthorRankApi {
    @GET("discovery/v1/authorRanking")
    suspend fun fetchAuthorRank(
        @Query("pageNo") pageNo: String,
        @Query("tabId") tabId: String,
        @Query("pageSize") pageSize: Int
    ): Response<AuthorRankResp>

    companion object {
        val instance: AuthorRankApi
            get() = BaseApi.retrofitInstance.create(AuthorRankApi::class.java)
    }
}
