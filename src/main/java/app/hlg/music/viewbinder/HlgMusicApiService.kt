/*
 * Implements the music network service by routing each call one of four ways. musicList and
 * musicCategoryTop go to the Retrofit client from HlgMusicApi, and musicSearch goes to a
 * MusicApiServiceImpl built on first use. logMusicRealShow returns an Observable that fails. Every
 * other override throws NotImplementedError as soon as it is called, before any Observable exists,
 * so callers get an exception and no onError. Both backing clients are held in fields, so each
 * instance keeps one Retrofit proxy and at most one implementation object.
 */
package app.hlg.music.viewbinder

import com.velbeno.gifshow.model.response.HistoryMusicFilterResponse
import com.velbeno.gifshow.model.response.MusicCategoriesResponse
import com.velbeno.gifshow.model.response.MusicRankResponse
import com.velbeno.gifshow.model.response.MusicRankTabResponse
import com.velbeno.gifshow.model.response.MusicsResponse
import com.velbeno.gifshow.model.response.UploadedMusicsResponse
import com.velbeno.gifshow.music.cloudmusic.billboard.model.response.BillboardMusicResponse
import com.velbeno.gifshow.music.network.MusicApiService
import com.velbeno.gifshow.music.network.MusicApiServiceImpl
import com.velbeno.gifshow.music.upload.UploadLocalMusicResult
import com.velbeno.gifshow.music.upload.model.response.MusicGenreResponse
import com.velbeno.patch.model.ActionResponse
import com.velbeno.retrofit.model.Response
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class HlgMusicApiService : MusicApiService {
    /**
     * Reading lazyImpl.value builds MusicApiServiceImpl on the first call only. Kotlin's default
     * lazy is synchronized, so concurrent first searches still create a single instance.
     */
    private fun getZtMusicApi(): MusicApiServiceImpl {
        return lazyImpl.value
    }

    override fun musicRankTabList(): Observable<Response<MusicRankResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicRankTabDetail(rankId: Long, detail: Long?, rankType: String?): Observable<Response<MusicRankTabResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun logMusicRealShow(musicId: String?): Observable<Response<ActionResponse>> {
        // The error reaches the subscriber through onError on subscription and is not thrown here,
        // so callers handle it in the Rx chain like a network failure.
        return Observable.create { emitter ->
            emitter.onError(UnsupportedOperationException("hlg not logMusicRealShow"))
        }
    }

    override fun personalMusic(userId: String?, type: Int, pcursor: String?): Observable<Response<UploadedMusicsResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicBillboardDetail(type: Int, title: String?, size: Int): Observable<Response<MusicsResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun genreList(tabType: String?): Observable<Response<MusicGenreResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicSearch(keyword: String?, type: Int, cursor: String?, sugSearchSid: String?): Observable<Response<MusicsResponse>> {
        // Arguments pass through unchanged, and this is the only call that creates the lazy
        // implementation.
        return getZtMusicApi().musicSearch(keyword, type, cursor, sugSearchSid)
    }

    override fun checkHistoryMusicFilter(musicIds: String?, type: Int): Observable<Response<HistoryMusicFilterResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun deleteUploadedMusic(filterType: String?, suggestRepeat: Int): Observable<Response<ActionResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun uploadMusicFile(fields: MutableMap<String, RequestBody>?, filePart: MultipartBody.Part?, coverPart: MultipartBody.Part?, extraPart: MultipartBody.Part?): Observable<Response<UploadLocalMusicResult>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicList(type: Int, channel: Long, llsid: String?, pcursor: String?, editSessionId: String?, evdeLiaId: String?, photoDuration: Long, recoMusicMeta: String?, extraInfo: String?): Observable<Response<MusicsResponse>> {
        // The four nullable String parameters are positional, so swapping any two still compiles
        // but sends their values under the wrong form names.
        return api.musicList(type, channel, llsid, pcursor, editSessionId, evdeLiaId, photoDuration, recoMusicMeta, extraInfo)
    }

    override fun musicCategoryTop(type: Int): Observable<Response<MusicCategoriesResponse>> {
        return api.musicCategoryTop(type)
    }

    override fun musicNameCheck(sessionId: String?, suggestSingers: String?): Observable<Response<ActionResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicBillboard(): Observable<Response<BillboardMusicResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Property initializers run at construction in declaration order, so this proxy is created
     * once when the service is built, even though the field sits below the methods that use it.
     */
    private val api = HlgMusicApi.holder.api
    private val lazyImpl = lazy { MusicApiServiceImpl() }
}
