/*
 * Copies the device identifier from ServerConfig to the clipboard when the lab screen's view is
 * clicked, then shows a short toast confirming the copy.
 */
package app.setting.account

import android.view.View
import android.widget.Toast
import app.common.ClipboardUtil
import app.common.ServerConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.LabActivity

class LabToastClickListener(private val activity: LabActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ClipboardUtil.copyText(activity, ServerConfig.AppInfo.getDeviceId(activity))
        val toast = Toast.makeText(activity, R.string.device_id_copied, Toast.LENGTH_SHORT)
        toast.show()
    }
}
