/*
 * Serves the editor's operation-music request by forwarding all five arguments, in the same order,
 * to the editRec endpoint. It takes a fresh Retrofit proxy from holder on each call.
 */
package app.hlg.music.viewbinder

import com.velbeno.gifshow.model.response.MusicsResponse
import com.velbeno.gifshow.v3.editor.music.EditMusicApiService
import com.velbeno.retrofit.model.Response
import io.reactivex.Observable

internal class MusicEditApiAdapter : EditMusicApiService {
    override fun getOperationMusic(recoMusicMeta: String?, editSessionId: String?, evdeLiaId: String?, photoDuration: Long, extraInfo: String?): Observable<Response<MusicsResponse>> {
        return HlgMusicApi.holder.api.getEditRecMusic(recoMusicMeta, editSessionId, evdeLiaId, photoDuration, extraInfo)
    }
}
