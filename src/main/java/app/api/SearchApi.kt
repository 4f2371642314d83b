/*
 * Declares two Retrofit search endpoints: suggestions for a query string, returned as a list, and
 * hot-search data, which takes no parameters. create returns a new proxy bound to
 * BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.search.SearchHotResp
import com.zensarel.hlg.model.search.Suggestion
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 搜索Api
 */
interface SearchApi {

    /**
     * 获取搜索建议词列表
     *
     * @param query 查询关键字
     */
    @GET("search/suggestion")
    suspend fun fetchSuggestions(@Query("query") query: String): Response<List<Suggestion>>

    /**
     * 获取热门搜索数据
     */
    @GET("search/hot")
    suspend fun fetchHotSearch(): Response<SearchHotResp>

    companion object {
        fun create(): SearchApi {
            return BaseApi.retrofitInstance.create(SearchApi::class.java)
        }
    }
}
