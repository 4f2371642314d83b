/*
 * Declares a paged school search. The keyword goes in the school query parameter, page size and
 * number are sent as strings, and the result arrives as SchoolInfoResp.
 */
package app.api

import com.zensarel.hlg.model.SchoolInfoResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 学校API
 */
interface SchoolApi {
    /**
     * 搜索学校
     * @param school 关键字
     */
    @GET("profile/v1/searchSchool")
    suspend fun searchSchools(
        @Query("school")school: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNo") pageNo: String
    ): Response<SchoolInfoResp>


    companion object {
        fun create(): SchoolApi {
            return BaseApi.retrofitInstance.create(SchoolApi::class.java)
        }
    }
}
