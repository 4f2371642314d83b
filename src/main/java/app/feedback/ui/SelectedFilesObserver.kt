/*
 * On each change, copies the activity's selectedMedia into its image controller, reading it from
 * the activity rather than from the delivered list.
 */
package app.feedback.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity
import com.velbeno.gifshow.models.QMedia

class SelectedFilesObserver(val activity: FeedBackActivity): Observer<ArrayList<QMedia>> {
    override fun onChanged(t: ArrayList<QMedia>?) {
        activity.imageController.selectedFiles = activity.selectedMedia
    }


}
