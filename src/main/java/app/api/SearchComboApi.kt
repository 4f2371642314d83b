/*
 * Wraps the single comboSearch endpoint in four methods that send the same query, pageNo, type and
 * pageSize parameters. They differ only in the class the response body is parsed into. The
 * interface does not fix a type value per method, so the caller must pass a type that matches the
 * method it picks.
 */
package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.model.search.SearchHashTagResp
import com.zensarel.hlg.model.search.SearchUserResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 组合检索Api
 */
interface SearchComboApi {

    /**
     * Parses a mixed result as SearchAllResp; the three methods below use the same path and
     * parameters.
     */
    @GET("search/comboSearch")
    suspend fun searchAll(
        @Query("query") keyword: String,
        @Query("pageNo") page: String,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: String,
    ): Response<SearchAllResp>

    /**
     * Same request as searchAll, with the body parsed as SearchUserResp.
     */
    @GET("search/comboSearch")
    suspend fun searchUsers(
        @Query("query") keyword: String,
        @Query("pageNo") page: String,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: String
    ): Response<SearchUserResp>

    @GET("search/comboSearch")
    suspend fun searchHashTags(
        @Query("query") keyword: String,
        @Query("pageNo") page: String,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: String
    ): Response<SearchHashTagResp>

    /**
     * Same request again, with the body read as FeedResp.
     */
    @GET("search/comboSearch")
    suspend fun searchFeeds(
        @Query("query") keyword: String,
        @Query("pageNo") page: String,
        @Query("type") type: Int,
        @Query("pageSize") pageSize: String
    ): Response<FeedResp>

    companion object {
        fun create(): SearchComboApi {
            return BaseApi.retrofitInstance.create(SearchComboApi::class.java)
        }
    }
}
