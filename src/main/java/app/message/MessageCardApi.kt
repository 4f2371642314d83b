package app.message

import app.api.BaseApi
import com.zensarel.hlg.model.message.MessageCardResp
import com.zensarel.hlg.model.message.ProfileAvatarResp
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The message tab's notice cards (comments on one's posts, hashtag chats, notices) and what is done
 * to them, and the profiles of the conversation heads.
 */
interface MessageCardApi {

    /** One page of cards; requestType 0 is a full load, 1 the next page, 2 a refresh in place. */
    @GET("message/v1/cardList")
    suspend fun getCardList(
        @Query("request_type") requestType: Int,
        @Query("offset") offset: Int
    ): Response<MessageCardResp>

    /** Marks the comments of a card (by its item id) read. */
    @FormUrlEncoded
    @POST("message/v1/readComment")
    suspend fun readComment(@Field("pid") pid: String, @Field("model") model: Int): Response<Unit>

    /** Clears the red point of a card that was opened. */
    @FormUrlEncoded
    @POST("message/v1/readCard")
    suspend fun readCard(@Field("pid") pid: String, @Field("model") model: Int): Response<Unit>

    @FormUrlEncoded
    @POST("message/v1/deleteCard")
    suspend fun deleteCard(@Field("pid") pid: String, @Field("model") model: Int): Response<Unit>

    @FormUrlEncoded
    @POST("message/v1/hideCard")
    suspend fun hideCard(@Field("pid") pid: String, @Field("model") model: Int): Response<Unit>

    /** Avatars and names of the given users (comma separated ids). */
    @GET("profile/v1/avatarList")
    suspend fun getAvatars(@Query("userIds") userIds: String): Response<ProfileAvatarResp>

    companion object {
        fun createApi(): MessageCardApi {
            return BaseApi.retrofitInstance.create(MessageCardApi::class.java)
        }
    }
}
