/*
 * Turns a click on the close view into a back press.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.OneClickLoginFragment

// 关闭登录页：交给返回键处理（OneClickBackPressedCallback 结束登录页）
class CloseClickListener(val fragment: OneClickLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A detached fragment has no activity, so nothing happens.
        fragment.activity?.onBackPressed()
    }
}
