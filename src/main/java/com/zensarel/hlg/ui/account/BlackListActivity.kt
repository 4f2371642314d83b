/*
 * Registers a Flutter-hosted screen with ARouter under a path, and reports that same string as its
 * routeName.
 */
package com.zensarel.hlg.ui.account

import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.flutter.HlgFlutterActivity

@Route(path = "/app/account/blackList")
class BlackListActivity : HlgFlutterActivity() {
    override val routeName: String
        get() = "/app/account/blackList"

    companion object
}
