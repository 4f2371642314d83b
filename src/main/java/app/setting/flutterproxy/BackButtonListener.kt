/*
 * Back-button click handler: calls showProxyIp on the proxy editing activity, then leaves it
 * through onBackPressed.
 */
package app.setting.flutterproxy

import android.view.View
import com.zensarel.hlg.ui.setting.flutterProxy.EditFlutterProxyActivity

class BackButtonListener(private val activity: EditFlutterProxyActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showProxyIp()
        activity.onBackPressed()
    }
}
