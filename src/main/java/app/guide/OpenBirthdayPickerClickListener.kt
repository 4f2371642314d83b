/*
 * On click, asks the activity to request storage permission, passing an AlbumOpener built on this
 * listener as host, and a NoOpAction.
 */
package app.guide

import android.view.View
import app.profile.listeners.NoOpAction
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class OpenBirthdayPickerClickListener(override val activity: NewUserGuideActivity) : View.OnClickListener, BaseActivityHost {
    override fun onClick(view: View) {
        NewUserGuideActivity.requestStoragePermissionFor(activity, activity.supportFragmentManager, activity, AlbumOpener(this), NoOpAction())
    }
}
