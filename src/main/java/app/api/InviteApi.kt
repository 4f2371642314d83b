package app.api

import com.zensarel.hlg.model.invite.InviteCodeResp
import com.zensarel.hlg.model.invite.InviteResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The beta invitation check: the answer's code is "1000" for an accepted code, otherwise text says
 * why not. invitationInfo: the invite cards (codes) a user holds and the users who joined with them.
 */
interface InviteApi {
    @GET("invitation/v1/verify")
    suspend fun verifyInvitationCode(@Query("invitationCode") invitationCode: String): Response<InviteCodeResp>

    @GET("invitation/v1/info")
    suspend fun invitationInfo(@Query("userId") userId: String): Response<InviteResp>

    companion object {
        fun create(): InviteApi = BaseApi.retrofitInstance.create(InviteApi::class.java)
    }
}
