/*
 * Handles the preview's choose button: the view model toggles the selection, then the choice
 * circle shows the 1-based selection number (index 2 shows "3"). When the media is not selected,
 * the circle is hidden and blanked instead.
 */
package app.publish.album.listener

import android.view.View
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomPreviewFragmentViewBinder
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel

class ChooseClickListener(
    private val binder: CustomPreviewFragmentViewBinder,
    private val viewModel: MediaPreviewViewModel?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel?.onClickChooseButton()
        if (viewModel?.isCurrentMediaSelected == false) {
            binder.choiceCircle?.visibility = View.INVISIBLE
            binder.choiceCircle?.text = ""
        } else {
            binder.choiceCircle?.visibility = View.VISIBLE
            binder.choiceCircle?.text =
                (viewModel?.currentMediaSelectIndex?.plus(1)).toString()
        }
    }
}
