/*
 * A click requests storage permission. The AlbumPickCallback built here later reads this
 * listener's activity to open the album, and NoOpAction fills the other callback slot.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 点击选择图片的监听事件
class PhotoPickClickListener(val activity: EditProfileActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        EditProfileActivity.requestStoragePermission(
            activity,
            activity.supportFragmentManager,
            activity,
            AlbumPickCallback(this),
            NoOpAction()
        )
    }
}
