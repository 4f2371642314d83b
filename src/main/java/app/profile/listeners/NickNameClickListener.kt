/*
 * Stateless singleton; every click opens the nickname editing screen through
 * EditNickNameActivity's navigation method.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditNickNameActivity

// 昵称点击事件
object NickNameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EditNickNameActivity.navigateToEditNickname()
    }
}
