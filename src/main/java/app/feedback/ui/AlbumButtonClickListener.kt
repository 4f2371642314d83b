/*
 * On click, calls the controller's jumpAlbum with its fragment manager and context, an
 * AlbumLauncher bound to this listener, and a no-op EmptyAction.
 */
package app.feedback.ui

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.FeedBackImageController

class AlbumButtonClickListener(val controller: FeedBackImageController) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.jumpAlbum(controller.supportFragmentManager,controller.context,AlbumLauncher(
            this), EmptyAction()
        )
    }
}
