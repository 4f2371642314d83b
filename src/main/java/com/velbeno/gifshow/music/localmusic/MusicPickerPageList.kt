/*
 * Loads the device's local music as one page: getLocalMusic runs inside fromCallable on the
 * computation scheduler, its result is wrapped in a LocalMusicResponse, and that response is
 * delivered on the default scheduler.
 */
package com.velbeno.gifshow.music.localmusic

import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.music.cloudmusic.local.response.LocalMusicResponse
import com.velbeno.gifshow.music.utils.MusicFileUtils
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList
import app.thread.ThreadSchedulers
import io.reactivex.Observable

class MusicPickerPageList : KwaiRetrofitPageList<LocalMusicResponse, Music>() {
    override fun onCreateRequest(): Observable<LocalMusicResponse> {
        return Observable.fromCallable { LocalMusicResponse(MusicFileUtils.getLocalMusic()) }
            .subscribeOn(ThreadSchedulers.computationScheduler)
            .observeOn(ThreadSchedulers.defaultScheduler)
    }
}
