/*
 * Declares Retrofit endpoints for the feed's red-dot state: a login-status update and a clear call
 * with no response body, plus fetches for the follow red dot and the red button count. Each is a
 * suspend call that returns a Retrofit Response, so callers check the status and body themselves.
 */
package app.api

import com.zensarel.hlg.model.main.feed.PushHintResp
import com.zensarel.hlg.model.main.feed.ShowDot
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface FeedRedDotApi {
    /**
     * 用户登录状态更新
     */
    @POST("profile/v1/logInUpdate")
    suspend fun updateLogIn(): Response<Unit>

    /**
     * 清除关注角标
     */
    @retrofit2.http.POST("feed/v1/follow/cleanred")
    suspend fun cleanRedDot(): Response<Unit>

    /**
     * 拉取关注角标
     */
    @GET("feed/v1/follow/reddot")
    suspend fun fetchRedDot(): Response<ShowDot>

    /**
     * 拉取角标数量
     */
    @GET("feed/redButtonNum")
    suspend fun fetchRedButtonNum(): Response<PushHintResp>

    companion object {
        fun create(): FeedRedDotApi {
            return BaseApi.retrofitInstance.create(FeedRedDotApi::class.java)
        }
    }

}
