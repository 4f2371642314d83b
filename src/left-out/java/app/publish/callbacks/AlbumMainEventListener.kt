/*
 * Ends album picking on any of three selection events. Each callback turns the library's result
 * into a list and hands it to AlbumActivity.finishWithList for the activity held by the owning
 * AlbumOptionsLauncher.
 */
package app.publish.callbacks

import android.app.Activity
import com.zensarel.hlg.ui.publish.AlbumActivity
import com.velbeno.gifshow.album.IMainEventListener
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.models.QMedia

class AlbumMainEventListener(
    private val owner: AlbumOptionsLauncher
) : IMainEventListener {

    /**
     * Only selectedList is used. The pick flag, source, solution name and session id are ignored.
     */
    override fun onClickNextStep(
        selectedList: MutableList<ISelectableData>?,
        pickCount: Boolean,
        source: String?,
        selectedSolutionName: String?,
        sessionId: String?
    ) = AlbumActivity.finishWithList(owner.activity, selectedList)

    override fun onSelectedDataAsResult(
        selectedList: MutableList<ISelectableData>,
        activity: Activity?
    ) {
        // The interface's default handling runs before the activity is finished with the list.
        super.onSelectedDataAsResult(selectedList, activity)
        AlbumActivity.finishWithList(owner.activity, selectedList)
    }

    override fun onPickResult(media: QMedia?, event: String?) {
        // A single picked QMedia is wrapped in a one-item list, so finishWithList always gets a
        // list. A null media gives an empty list.
        val list = arrayListOf<ISelectableData>()
        media?.let { list.add(it) }
        AlbumActivity.finishWithList(owner.activity, list)
    }
}
