package app.api

import com.zensarel.hlg.model.publish.edit.PublishEditLinkModel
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

    /**
     * What a link card shows for the address the user typed: its description, icon and the
     * address as the server reads it.
     */
    @GET("publish/v1/linkDetail")
    suspend fun getLinkDetail(@Query("url") url: String): Response<PublishEditLinkModel>

    companion object {
        fun getInstance(): PublishApi {
            return BaseApi.retrofitInstance.create(PublishApi::class.java)
        }
    }
}
