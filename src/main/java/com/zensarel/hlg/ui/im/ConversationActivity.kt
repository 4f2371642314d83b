/*
 * Hosts a Flutter page under the ARouter path /app/im/conversation, sets light status and
 * navigation bars with dark status icons on creation, and reports a page event on every resume.
 */
package com.zensarel.hlg.ui.im

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.flutter.HlgFlutterActivity
import app.analytics.EventReporter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/im/conversation")
class ConversationActivity : HlgFlutterActivity() {
    override val routeName: String
        get() = "/app/im/conversation"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏深色字体，设置状态栏与导航栏颜色
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white_FFF9F9F9)
            navigationBarColor(R.color.white_FFF9F9F9)
            // init() applies the bar settings queued above; they take no effect until it runs.
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportPageEvent("IM_LIST", "2142233")
    }
}
