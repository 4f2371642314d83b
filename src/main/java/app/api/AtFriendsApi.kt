package app.api

import com.zensarel.hlg.model.AtFriendsListModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The @ friends picker's list (AtActivity through AtViewModel): the users the current user can
 * mention, a page at a time. pageNo is the cursor the previous page returned ("0" for the first).
 */
interface AtFriendsApi {

    @GET("profile/v1/atFriendList")
    suspend fun getAtFriends(
        @Query("currentUid") currentUid: String,
        @Query("pageNo") pageNo: String?,
        @Query("pageSize") pageSize: Int
    ): Response<AtFriendsListModel>

    companion object {
        val service: AtFriendsApi by lazy { BaseApi.retrofitInstance.create(AtFriendsApi::class.java) }
    }
}
