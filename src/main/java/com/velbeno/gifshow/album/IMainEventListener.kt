package com.velbeno.gifshow.album

import android.app.Activity
import app.album.result.AlbumResultHelper
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QMedia

/**
 * What the album's main screen tells its opener: the next step with the picked media, a single pick,
 * the picked media as the screen's result. The defaults are in [AlbumResultHelper].
 */
interface IMainEventListener {

    fun onClickNextStep(
        selectedList: MutableList<ISelectableData>?,
        onlyImageSelected: Boolean,
        taskId: String?,
        tag: String?,
        activityId: String?
    ) {
    }

    fun onPickResult(media: QMedia?, taskId: String?) {
    }

    /** By default the screen finishes with the list as its result. */
    fun onSelectedDataAsResult(selectedList: List<ISelectableData>, activity: Activity?) {
        AlbumResultHelper.finishWithAlbumData(this, selectedList, activity)
    }

    fun onSelectionChanged(hasSelection: Boolean) {
        AlbumResultHelper.onSelectionChanged(this, hasSelection)
    }

    fun isFinishable(): Boolean = AlbumResultHelper.isFinishable(this)

    fun onAlbumSelected(album: QAlbum) {
        AlbumResultHelper.onAlbumSelected(this, album)
    }

    fun onFirstDataRenderFinish() {
        AlbumResultHelper.logFirstDataRender(this)
    }
}
