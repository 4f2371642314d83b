/*
 * Declares Retrofit endpoints to create a user-defined tag and to search tags by text and
 * location. searchTag returns one page filtered by a numeric type, while searchAllTags takes only
 * the query and coordinates and returns a separate response type.
 */
package app.api

import com.zensarel.hlg.model.tagsearch.CreateTagReqBody
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.UgcTagResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TagApi {
    /**
     * The request body is a CreateTagReqBody, and the created tag comes back as UgcTagResp.
     */
    @POST("tag/addDIY")
    suspend fun addDiyTag(@Body body: CreateTagReqBody): Response<UgcTagResp>

    /**
     * Paging values and coordinates are sent as strings, so the caller formats them; type is the
     * only numeric filter.
     */
    @GET("tag/search")
    suspend fun searchTag(
        @Query("query") query: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("type") type: Int,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<TagSearchResp>

    /**
     * Has no paging or type, unlike searchTag.
     */
    @GET("tag/searchAll")
    suspend fun searchAllTags(
        @Query("query") query: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Response<TagSearchAllResp>

    companion object {
        fun createApi(): TagApi {
            return BaseApi.retrofitInstance.create(TagApi::class.java)
        }
    }
}
