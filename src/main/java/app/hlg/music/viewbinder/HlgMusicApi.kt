/*
 * Declares form-encoded POST endpoints for recommended music, edit-time recommendations and top
 * categories, each giving an Observable of a wrapped response. The nested holder turns this
 * declaration into a callable client through the app's Retrofit instance.
 */
package app.hlg.music.viewbinder

import app.api.RetrofitProvider
import com.velbeno.gifshow.model.response.MusicCategoriesResponse
import com.velbeno.gifshow.model.response.MusicsResponse
import com.velbeno.retrofit.model.Response
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit 接入的 API 定义。
 */
internal interface HlgMusicApi {
    /**
     * Nullable String fields are left out of the form body when null, while type, channel and
     * photoDuration are always sent.
     */
    @FormUrlEncoded
    @POST("/music/v1/rec")
    fun musicList(
        @Field("type") type: Int,
        @Field("channel") channel: Long,
        @Field("llsid") llsid: String?,
        @Field("pcursor") pcursor: String?,
        @Field("editSessionId") editSessionId: String?,
        @Field("evdeLiaId") evdeLiaId: String?,
        @Field("photoDuration") photoDuration: Long,
        @Field("recoMusicMeta") recoMusicMeta: String?,
        @Field("extraInfo") extraInfo: String?
    ): Observable<Response<MusicsResponse>>

    @FormUrlEncoded
    @POST("/music/v1/editRec")
    fun getEditRecMusic(
        @Field("recoMusicMeta") recoMusicMeta: String?,
        @Field("editSessionId") editSessionId: String?,
        @Field("evdeLiaId") evdeLiaId: String?,
        @Field("photoDuration") photoDuration: Long,
        @Field("extraInfo") extraInfo: String?
    ): Observable<Response<MusicsResponse>>

    @FormUrlEncoded
    @POST("/music/v1/channel/top")
    fun musicCategoryTop(
        @Field("type") type: Int
    ): Observable<Response<MusicCategoriesResponse>>

    object holder {
        // Each read calls Retrofit create again, so every access builds a new proxy, and callers
        // that want one client must keep the reference.
        val api: HlgMusicApi
            get() {
                return RetrofitProvider.getRetrofit().create(HlgMusicApi::class.java)
            }
    }
}
