/*
 * Implements the core music service with only the search-suggestion call routed, to a
 * MusicCoreApiServiceImpl built on first use. All other overrides throw NotImplementedError
 * synchronously when called, so no Observable is returned for them.
 */
package app.hlg.music.viewbinder

import com.velbeno.gifshow.model.response.MusicsResponse
import com.velbeno.gifshow.music.network.MusicCoreApiService
import com.velbeno.gifshow.music.network.MusicCoreApiServiceImpl
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse
import com.velbeno.patch.model.ActionResponse
import com.velbeno.retrofit.model.Response
import io.reactivex.Observable

internal class HlgMusicCoreApiService : MusicCoreApiService {
    /**
     * Goes through lazy, so the implementation is constructed only when musicSearchSuggest first
     * runs and is then reused by this instance. The default lazy mode synchronizes that first
     * construction.
     */
    private fun getZtMusicCoreApi(): MusicCoreApiServiceImpl {
        return lazyImpl.value
    }

    override fun musicFavoriteList(page: String?, type: Int): Observable<Response<MusicsResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicSearchSuggest(keyword: String?): Observable<Response<SearchMusicSuggestResponse>> {
        // The keyword is passed on unchanged, including null.
        return getZtMusicCoreApi().musicSearchSuggest(keyword)
    }

    override fun voicePartyKtvMusicSuggest(musicId: String?): Observable<Response<SearchMusicSuggestResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun musicFavorite(musicId: String?, type: Int): Observable<Response<ActionResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun liveMusicSearchSuggest(prefixKeyword: String?): Observable<Response<SearchMusicSuggestResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun cancelMusicFavorite(musicId: String?, type: Int): Observable<Response<ActionResponse>> {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    private val lazyImpl = lazy { MusicCoreApiServiceImpl() }
}
