/*
 * Checks the draft when the next control is clicked and then leaves the publish screen.
 */
package app.publish.callbacks

import android.view.View
import android.widget.Toast
import app.redux.AppStoreHolder
import app.interaction.action.PublisherReeditAction
import publish.reedit.ReeditManager
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.PublishActivity

internal class PublishNextClickListener(private val activity: PublishActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val imageCount = activity.viewModel.countImages()
        // With no images, a short toast is shown and nothing else happens.
        if (imageCount < 1) {
            Toast.makeText(activity, R.string.publish_err_empty_images, 0).show()
            return
        }

        val craft = activity.viewModel.editor
        // A draft without an itemId exits at once; otherwise the reedit action is dispatched and
        // the exit waits for the override explanation's callback.
        if (craft?.itemId.isNullOrEmpty()) {
            activity.exitToMain()
            return
        }
        AppStoreHolder.getStore().dispatch(PublisherReeditAction(true))

        activity.let {
            ReeditManager.showOverrideExplain(it) {
                it.exitToMain()
            }
        }
    }
}
