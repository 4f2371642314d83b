/*
 * Builds filtered media lists for the album screen. getMediaListLiveData derives a list from an
 * existing full media list and recomputes it whenever the current album changes. It keeps only the
 * items that lie directly in that album's directory and match the requested media type.
 */
package com.velbeno.gifshow.album.vm

import androidx.lifecycle.MutableLiveData

import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.base.livedata.ListLiveData
import com.velbeno.gifshow.base.livedata.stateful.StatefulListHolder
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QMedia

import java.io.File

private const val TAG = "MediaListHelper"

object MediaListHelper {


    fun getMediaListLiveData(
        originList: ListLiveData<QMedia>,
        @AlbumConstants.AlbumMediaType type: Int,
        currentAlbum: MutableLiveData<QAlbum>
    ): ListLiveData<QMedia> {
        val viewData = ListLiveData<QMedia>(StatefulListHolder())
        // currentAlbum is the only source, so later changes to originList reach viewData only when
        // the album emits again.
        viewData.addSource(currentAlbum) { album ->
            val oldMediaList = originList
                .value?.list
            if (oldMediaList == null) {
                viewData.changeAll(ArrayList<QMedia>())
                return@addSource
            }
            viewData.changeAll(oldMediaList.toList().filter { item ->
                isDirMatched(item, album.path) && isTypeMatched(
                    item, type
                )
            })
        }
        return viewData
    }

    // A null or empty path matches every item
    fun isDirMatched(item: QMedia, pathPrefix: String?): Boolean {
        return pathPrefix?.takeIf { it.isNotEmpty() }?.let {
            // The item must lie directly in the album directory: with prefix /a/b, /a/b/x.jpg
            // passes, but /a/bc/x.jpg and /a/b/c/x.jpg fail because their parents are not
            // contained in the prefix.
            item.path.contains(it) && it.contains(File(item.path).parent)
        } ?: true
    }

    fun isTypeMatched(item: QMedia, @AlbumConstants.AlbumMediaType type: Int): Boolean {
        return when (type) {
            // Type 0 keeps items of media type 1 or 2, type 1 keeps media type 0, and any unlisted
            // type keeps nothing.
            0 -> item.type == 1 || item.type == 2
            1 -> item.type == 0
            // type 2 accepts every media type
            2 -> true
            else -> {
                false
            }
        }
    }
}
