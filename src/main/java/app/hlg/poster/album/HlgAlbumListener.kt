/*
 * Routes the album's three result callbacks into the owning fragment's dispatchSelection, so
 * next-step taps, single picks and returned selections all reach the fragment as one list. The
 * extra identifiers and flags are ignored.
 */
package app.hlg.poster.album

import android.app.Activity
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment.Companion.dispatchSelection
import com.velbeno.gifshow.album.IMainEventListener
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.models.QMedia

internal class HlgAlbumListener(private val fragment: HlgAlbumFragment) : IMainEventListener {
    override fun onClickNextStep(divLine: MutableList<ISelectableData>?, listFiles: Boolean, entrance: String?, analyzeTaskId: String?, categoryNames: String?) {
        fragment.dispatchSelection(divLine)
    }

    override fun onPickResult(selectedMedia: QMedia?, analyzeTaskId: String?) {
        // A null pick still triggers dispatchSelection, with an empty list rather than null.
        val out = ArrayList<ISelectableData>()
        if (selectedMedia != null) out.add(selectedMedia)
        fragment.dispatchSelection(out)
    }

    override fun onSelectedDataAsResult(dataList: List<ISelectableData>, resumed: Activity?) {
        super.onSelectedDataAsResult(dataList, resumed)
        fragment.dispatchSelection(dataList)
    }
}
