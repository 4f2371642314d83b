/*
 * Save-button handler: calls showProxyIp, reads IP and port from the edit fields only while the
 * proxy is enabled, then writes all three values through FlutterProxyConfig.saveConfig. It then
 * shows a success toast and closes the screen. When the proxy is disabled, the activity's existing
 * proxyIp and proxyPort are saved unchanged.
 */
package app.setting.flutterproxy

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.flutterProxy.EditFlutterProxyActivity

class SaveProxyListener(private val activity: EditFlutterProxyActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showProxyIp()
        if (activity.proxyEnable == activity.enable) {
            val ip: AppCompatEditText = activity.findViewById(ViewIds.flutterProxyIp)
            activity.proxyIp = ip.text.toString()

            val port: AppCompatEditText = activity.findViewById(ViewIds.flutterProxyPort)
            activity.proxyPort = port.text.toString()
        }

        // 保存配置项
        val config: ArrayList<String> = arrayListOf<String>().also {
            // Index order must match saveConfig: 0 switch, 1 IP, 2 port; empty strings are not
            // written.
            it.add(0, activity.proxyEnable.toString())
            it.add(1, activity.proxyIp.toString())
            it.add(2, activity.proxyPort.toString())
        }
        FlutterProxyConfig.saveConfig(config)

        // 显示成功弹窗，退出页面
        val message = activity.getString(R.string.setting_success)
        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        toast.show()
        activity.onBackPressed()
    }
}
