package app.api

import com.zensarel.hlg.model.feedback.ChargeResultResp
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Charging a user from their profile: one charge from currentUid to userId, answered with whether
 * it counted and, when not, the text to show (ChargeResultResp).
 */
interface ChargeApi {

    /**
     * @param source where the charge was given (0: the profile page)
     * @param currentUid the user who is charged
     * @param userId the user who charges
     */
    @FormUrlEncoded
    @POST("profile/v1/charge")
    suspend fun addCharge(
        @Field("source") source: Int,
        @Field("currentUid") currentUid: String,
        @Field("userId") userId: String
    ): Response<ChargeResultResp>

    companion object {
        val api: ChargeApi
            get() = BaseApi.retrofitInstance.create(ChargeApi::class.java)
    }
}
