/*
 * Initializes the shared DeeplinkManager with the activity, plus a ShareConfig and a
 * DeepLinkHandler built from that same activity.
 */
package app.init.tasks

import androidx.fragment.app.FragmentActivity
import deeplink.client.DeeplinkManager
import startup.tasks.ContextTask

class ActivityInitTask : ContextTask<FragmentActivity> {
    override fun execute(context: FragmentActivity) {
        DeeplinkManager.getInstance().init(
            context,
            ShareConfig(context),
            DeepLinkHandler(context)
        )
    }
}
