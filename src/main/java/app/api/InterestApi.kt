/*
 * Declares Retrofit GET endpoints that report interest signals (dislike, undo a dislike, follow),
 * each keyed by device id and user id.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InterestApi {
    /**
     * itemUserId identifies the owner of the disliked item; dislikeType is passed through as
     * given.
     */
    @GET("feed/dislike")
    suspend fun dislike(
        @Query("did") did: String,
        @Query("userId") userId: String,
        @Query("itemId") itemId: String,
        @Query("itemUserId") itemUserId: String,
        @Query("dislikeType") dislikeType: Int
    ): Response<Unit>

    /**
     * The Kotlin parameter itemUserId is sent under the query key targetUserId, so the server sees
     * the author being un-disliked.
     */
    @GET("feed/removeDislike")
    suspend fun removeDislike(
        @Query("did") did: String,
        @Query("userId") userId: String,
        @Query("targetUserId") itemUserId: String
    ): Response<Unit>

    /**
     * Reports that the user followed targetUserId (the interest signal sent with a follow).
     */
    @GET("feed/follow")
    suspend fun follow(
        @Query("did") did: String,
        @Query("userId") userId: String,
        @Query("targetUserId") targetUserId: String
    ): Response<Unit>

    companion object {
        fun createApi(): InterestApi {
            return BaseApi.retrofitInstance.create(InterestApi::class.java)
        }
    }
}
