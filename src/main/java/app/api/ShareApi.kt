/*
 * Declares three share endpoints: a share link by type and item id, the share info for an item,
 * and a copy link by type and target id. Each is a suspend call that returns its parsed body
 * inside a Retrofit Response. create builds the proxy from BaseApi.retrofitInstance.
 */
package app.api

import com.zensarel.hlg.model.share.ShareCopyLink
import com.zensarel.hlg.model.share.ShareLink
import com.zensarel.hlg.model.share.ShareResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 分享Api
 */
interface ShareApi {
    /**
     * 获取分享链接
     */
    @GET("miniapp/feed/v2/shareLink")
    suspend fun fetchShareLink(
        @Query("type") type: Int,
        @Query("itemId") feedId: String
    ): Response<ShareLink>

    /**
     * 获取分享信息
     */@GET("miniapp/feed/v1/share")
    suspend fun fetchShare(@Query("itemId") feedId: String): Response<ShareResp>


    /**
     * 获取分享复制链接
     */
    @GET("miniapp/feed/v1/linkForCopy")
    suspend fun fetchCopyLink(
        @Query("type") type: Int,
        @Query("targetId") targetId: String
    ): Response<ShareCopyLink>


    companion object {
        fun create(): ShareApi {
            return BaseApi.retrofitInstance.create(ShareApi::class.java)
        }
    }

}
