/*
 * Holds the episode-picker state for one screen: the source photo, the logging context, the
 * episode picked in the dialog and whether that dialog is showing. Both setters skip repeated
 * values so that LiveData observers are not notified of an unchanged state.
 */
package com.velbeno.gifshow.tube

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.log.ILogPage

class EpisodeViewModel(val type: Int = 1) : ViewModel() {
    var sourcePhoto: QPhoto? = null
    var logPage: ILogPage? = null
    var dataSourceFetcherId: String? = null

    var defaultClickListener: Boolean = true
    var lastPhotoCurPos: Long = 0.0.toLong()/*
        * 用于记录每次切换时，上次播放视频的进度值
        * */

    /**
     * 从剧集弹窗里选择剧集后更新此数据
     */
    val pickedEpisodeLiveData: MutableLiveData<QPhoto?> = MutableLiveData<QPhoto?>()

    /**
     * 剧集弹窗的显示状态
     */
    val dialogShowStateLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    fun setDialogShowState(isShow: Boolean) {
        // The new state is posted only when it differs from the current one. setValue must be
        // called on the main thread.
        if (dialogShowStateLiveData.getValue() != isShow) {
            dialogShowStateLiveData.setValue(isShow)
        }
    }

    fun setPickedEpisodeData(photoEpisode: QPhoto?) {
        val photoId = photoEpisode?.getPhotoId()
        // The update is skipped only when the new photo has an id equal to the current pick's id.
        // A null photo or a photo without an id is always posted.
        if (photoId != null
            && photoId == (pickedEpisodeLiveData.getValue()?.getPhotoId() ?: "")) return
        pickedEpisodeLiveData.setValue(photoEpisode)
    }
}
