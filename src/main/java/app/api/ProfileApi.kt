package app.api

import com.zensarel.hlg.model.main.feed.ProfileResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A user's profile page: the author with counts and follow state (ProfileResp).
 */
interface ProfileApi {

    /**
     * @param userId whose profile is fetched
     */
    @GET("profile/v1/detail")
    suspend fun getProfileDetail(@Query("userId") userId: String): Response<ProfileResp>

    companion object {
        val instance: ProfileApi
            get() = BaseApi.retrofitInstance.create(ProfileApi::class.java)
    }
}
