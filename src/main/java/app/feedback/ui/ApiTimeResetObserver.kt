/*
 * On any change, it zeroes the stored GetOpenApiTime value, then asks the feedback activity to
 * check its API token again.
 */
package app.feedback.ui

import androidx.lifecycle.Observer
import app.common.GlobalStore
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class ApiTimeResetObserver<T>(private val activity: FeedBackActivity) :
    Observer<Boolean> {
    override fun onChanged(apiReset: Boolean?) {
        GlobalStore.instance.store.putLong("GetOpenApiTime", 0)
        activity.checkApiToken()
    }
}
