/*
 * Implements IDataManager by delegating to one QMediaRepository, created for the given context and
 * limit option when the instance is built. Album and audio lists are returned synchronously, while
 * media is returned as an Observable.
 */
package com.velbeno.gifshow.album.impl

import android.content.Context

import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.IDataManager
import com.velbeno.gifshow.album.repo.QMediaRepoFactory
import com.velbeno.gifshow.album.repo.QMediaRepository
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QAudio
import com.velbeno.gifshow.models.QMedia

import io.reactivex.Observable

class DataManagerImpl(context: Context, limitOption: AlbumLimitOption) : IDataManager {

    private var repo: QMediaRepository = QMediaRepoFactory.createRepo(context, limitOption)

    override fun getAlbumList(@AlbumConstants.AlbumMediaType mediaType: Int, isLocalVideoOnly: Boolean): List<QAlbum> {
        return repo.getAlbumList(mediaType)
    }

    override fun getAllMedia(@AlbumConstants.AlbumMediaType mediaType: Int, path: String?, isLocalVideoOnly: Int): Observable<QMedia> {
       // Each item from loadMediaList carries a list. Empty lists are dropped, and only the first
       // element of each remaining list is emitted.
       return repo.loadMediaList(mediaType, isLocalVideoOnly, 1, 1, path).filter { p -> p.list.size > 0 }.map { p -> p.list[0] }
    }

    override fun getAudioList(): List<QAudio> {
        return repo.loadAudio(null)
    }


}
