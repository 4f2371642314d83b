/*
 * A click hides the soft keyboard when it is open, then opens the options picker through
 * EditProfileActivity.showOptionsPickerFor.
 */
package app.profile.listeners

import android.view.View
import app.util.KeyboardUtils
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 弹出选项选择器的点击事件
class SaveClickListener(val activity: EditProfileActivity): View.OnClickListener{
    override fun onClick(v: View) {
        //如果当前虚拟键盘依然开启状态，则关闭键盘
        if (KeyboardUtils.isKeyboardActive(activity)) {
            KeyboardUtils.hideKeyboardDelayed(activity, v)
        }

        EditProfileActivity.showOptionsPickerFor(activity)
    }

}
