/*
 * Retrofit service for one hashtag's feeds and for groups, their members and status changes, built
 * from the shared BaseApi.retrofitInstance. Paging values here are all strings, unlike the Int
 * pageSize in the other hashtag services.
 */
package app.api

import com.zensarel.hlg.model.follow.HashTagFollowPost
import com.zensarel.hlg.model.hashtag.HashTagListResp
import com.zensarel.hlg.model.hashtag.HashTagMemberListResp
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.model.main.feed.HashTagDetail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HashTagServiceApi {

    companion object {
        /**
         * Each call builds a fresh proxy from the shared Retrofit instance.
         */
        fun createService(): HashTagServiceApi {
            return BaseApi.retrofitInstance.create(HashTagServiceApi::class.java)
        }
    }

    /**
     * The latest and heat feeds take the same four parameters and differ only in path;
     * recTimeStamp, imprGids and requestId are passed through unchanged.
     */
    @GET("hashtag/v1/latest")
    suspend fun getHashTagLatest(
        @Query("hashtagId") hashtagId:String,
        @Query("recTimeStamp") recTimeStamp:String,
        @Query("imprGids") imprGids:String,
        @Query("requestId") requestId:String
    ): Response<FeedResp>

    /**
     * Returns the same FeedResp model as the latest feed, so callers can handle both responses
     * with the same code.
     */
    @GET("hashtag/v1/heat")
    suspend fun getHashTagHeat(
        @Query("hashtagId") hashtagId:String,
        @Query("recTimeStamp") recTimeStamp:String,
        @Query("imprGids") imprGids:String,
        @Query("requestId") requestId:String
    ): Response<FeedResp>

    /**
     * 获取群组索引
     */
    @GET("group/v1/index")
    suspend fun getGroupIndex(
        @Query("hashtagId") hashtagId:String
    ): Response<HashTagDetail>

    /**
     * 获取群组列表
     */
    @GET("group/v1/list")
    suspend fun getGroupList(
        @Query("currentUid") currentUid:String,
        @Query("pageNo") pageNo:String,
        @Query("pageSize") pageSize:String
    ): Response<HashTagListResp>

    /**
     * 获取群组成员列表
     */
    @GET("group/v1/memberList")
    suspend fun getGroupMemberList(
        @Query("groupId") groupId:String,
        @Query("pageNo") pageNo:String,
        @Query("pageSize") pageSize:String
    ): Response<HashTagMemberListResp>

    /**
     * 修改群组状态
     */
    @POST("group/changeStatus")
    suspend fun changeGroupStatus(
        @Body post: HashTagFollowPost
    ): Response<Any>
}
