package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.model.publish.PublishRequestModel
import com.zensarel.hlg.model.publish.PublishResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The works a user has published, newest first, a page at a time. The profile's published tab
 * passes the list's cursor and page token as they stand when the page is asked for.
 */
interface PublishApi {

    @GET("profile/v1/itemList")
    suspend fun getItemList(
        @Query("currentUid") currentUid: String,
        @Query("cursor") cursor: String,
        @Query("pageToken") pageToken: String
    ): Response<FeedResp>

    /** Publishes a post (its cards, title and hashtags) as the signed-in user; answers its itemId. */
    @POST("publish/v1/publishItem")
    suspend fun publishItem(@Body request: PublishRequestModel): Response<PublishResp>

    companion object {
        fun getInstance(): PublishApi {
            return BaseApi.retrofitInstance.create(PublishApi::class.java)
        }
    }
}
