/*
 * Forwards a click on the close button to the preview view model, passing true.
 */
package app.publish.album.listener

import android.view.View
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel

class CloseClickListener(
    private val viewModel: MediaPreviewViewModel?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel?.onClickToClose(true)
    }
}
