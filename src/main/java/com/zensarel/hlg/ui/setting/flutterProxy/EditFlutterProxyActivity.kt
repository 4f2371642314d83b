/*
 * Screen for editing a proxy setting, reached through a router path. On create it inflates its
 * layout, restores any stored config into the switch and text fields, then attaches listener
 * objects that receive this activity. The string fields proxyEnable, proxyIp and proxyPort mirror
 * what is shown, and applyProxyConfig updates them together with the views.
 */
package com.zensarel.hlg.ui.setting.flutterProxy

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds
import app.setting.flutterproxy.BackButtonListener
import app.setting.flutterproxy.FlutterProxyConfig
import app.setting.flutterproxy.FlutterSwitchListener
import app.setting.flutterproxy.SaveProxyListener
import app.util.KeyboardUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R

@Route(path = "/app/setting/edit_flutter_proxy")
class EditFlutterProxyActivity : FragmentActivity() {

    /**
     * The enable and disable flags are compared against the first stored config entry; proxyEnable
     * starts as disable so that the proxy counts as off when nothing is stored.
     */
    val enable = "TRUE" // 开启代理
    val disable = "FALSE" // 关闭代理
    var proxyEnable = disable // 代理开关状态
    var proxyPort = "8888" // 代理的端口
    var proxyIp = "0.0.0.0" // 代理的IP

    companion object {
        fun navigateToEdit() {
            // This path string must match the @Route path on this class, or navigation will not
            // reach this screen.
            ARouter.getInstance().build("/app/setting/edit_flutter_proxy").navigation()
        }
    }

    fun initView() {
        // When getProxyConfig returns null, nothing is restored and the field defaults stay in
        // place.
        FlutterProxyConfig.getProxyConfig()
            ?.let { applyProxyConfig(it) } // 应用之前的代理配置
        findViewById<AppCompatCheckBox>(ViewIds.flutterProxySwitch).setOnCheckedChangeListener(FlutterSwitchListener(this))
        findViewById<AppCompatTextView>(ViewIds.editCancel).setOnClickListener(BackButtonListener(this))
        findViewById<AppCompatTextView>(ViewIds.editFinish).setOnClickListener(SaveProxyListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity_edit_flutter_proxy)
        // initView must run after setContentView, because its findViewById calls need the inflated
        // layout.
        initView()

    }

    /**
     * 收起键盘
     */
    fun showProxyIp() {
        // 隐藏键盘
        if (KeyboardUtils.isKeyboardActive(this)) {
            // The keyboard is hidden only when it is currently active.
            KeyboardUtils.hideKeyboardDelayed(this, findViewById<LinearLayoutCompat>(ViewIds.proxyIp))
        }
    }

    /**
     * 应用代理配置
     */
    fun applyProxyConfig(proxyInfoList: ArrayList<String>?) {
        if (proxyInfoList != null) {
            // Entries are read by position: 0 is the on/off flag, 1 the IP and 2 the port. Extra
            // entries are ignored, and a shorter list leaves the later fields at their defaults.
            for ((index, value) in proxyInfoList.withIndex()) {
                when (index) {
                    0 -> {
                        proxyEnable = value
                        // The check is an exact, case-sensitive match, so "true" counts as off:
                        // the switch is unchecked and proxyInfo is hidden.
                        if (proxyEnable == enable) {
                            // 更新代理开启状态
                            findViewById<AppCompatCheckBox>(ViewIds.flutterProxySwitch).isChecked = true
                            findViewById<LinearLayoutCompat>(ViewIds.proxyInfo).visibility = View.VISIBLE
                        } else {
                            // 更新代理关闭状态
                            findViewById<AppCompatCheckBox>(ViewIds.flutterProxySwitch).isChecked = false
                            findViewById<LinearLayoutCompat>(ViewIds.proxyInfo).visibility = View.GONE
                        }
                    }

                    1 -> {
                        proxyIp = value
                        // 更新代理ip
                        findViewById<AppCompatEditText>(ViewIds.flutterProxyIp).setText(value)
                    }

                    2 -> {
                        proxyPort = value
                        // 更新代理port
                        findViewById<AppCompatEditText>(ViewIds.flutterProxyPort).setText(value)
                    }
                }
            }
        }
    }
}
