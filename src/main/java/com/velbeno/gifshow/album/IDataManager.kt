/*
 * Queries device media: a stream of media items filtered by type, the list of albums, and the list
 * of audio items.
 */
package com.velbeno.gifshow.album

import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QAudio
import com.velbeno.gifshow.models.QMedia
import io.reactivex.Observable

interface IDataManager {
   /**
    * uris defaults to null and maxItem to Int.MAX_VALUE, so a call with only a media type sets no
    * item cap.
    */
   fun getAllMedia(
      @AlbumConstants.AlbumMediaType mediaType: Int,
      uris: String? = null,
      maxItem: Int = Int.MAX_VALUE
    ): Observable<QMedia>

    /**
     * @see AlbumConstants.AlbumMediaType
     */
    fun getAlbumList(
      @AlbumConstants.AlbumMediaType mediaType: Int = 2,
      hideMedia: Boolean = false
    ): List<QAlbum>

    /**
     * 获得音乐作品
     * @return 音乐
     */
    fun getAudioList(): List<QAudio>
}
