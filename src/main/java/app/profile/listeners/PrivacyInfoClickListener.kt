/*
 * A single shared click handler that opens the private content editor, whichever view is clicked.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditContentPrivateActivity

/**
 * 隐私信息点击监听器
 */
object PrivacyInfoClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EditContentPrivateActivity.navigate()
    }
}
