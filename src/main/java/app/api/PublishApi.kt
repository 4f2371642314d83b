package app.api

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response
import retrofit2.http.GET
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

    companion object {
        fun getInstance(): PublishApi {
            return BaseApi.retrofitInstance.create(PublishApi::class.java)
        }
    }
}
