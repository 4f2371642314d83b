/*
 * Keeps the plugin's select bar and camera bottom tabs in step with the album selection. Each
 * addition or removal recounts the selected media. Whole-list changes and swaps are ignored.
 */
package app.hlg.camera.viewbinder

import com.velbeno.gifshow.album.selected.interact.AlbumSelectListener
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

class AlbumSelectionListener(private val owner: AlbumLifecycleHandler) : AlbumSelectListener {
    override fun onChangeAll(list: List<ISelectableData>?) {
    }

    override fun onItemAdded(data: ISelectableData) {
        val medias = owner.fragment.selectController?.getSelectedMedias()
        // A null controller or list counts as zero, which hides the bar. For example, removing the
        // last item gives size 0, so the plugin gets false.
        val size = medias?.size ?: 0
        owner.plugin.setAlbumSelectBarShow(size > 0)
        owner.plugin.updateCameraBottomTabVisibility(owner.fragment)
    }

    override fun onItemRemoved(data: ISelectableData, position: Int) {
        val medias = owner.fragment.selectController?.getSelectedMedias()
        val size = medias?.size ?: 0
        owner.plugin.setAlbumSelectBarShow(size > 0)
        owner.plugin.updateCameraBottomTabVisibility(owner.fragment)
    }

    override fun onItemSwapped(position: Int, toPosition: Int) {
    }
}
