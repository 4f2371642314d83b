package app.api

import com.zensarel.hlg.model.feedback.BefTvHomeResp
import retrofit2.Response
import retrofit2.http.GET

/**
 * The grouped "before TV" home feed: hashtag groups with their feeds, the group ids and the tag
 * selected first.
 */
interface FeedApi {

    /**
     * 电视首页前置数据
     */
    @GET("feed/v1/btvHome")
    suspend fun getBtvHome(): Response<BefTvHomeResp>

    companion object {
        /** One proxy over the shared Retrofit instance, made on first use. */
        val instance: FeedApi by lazy { BaseApi.retrofitInstance.create(FeedApi::class.java) }
    }
}
