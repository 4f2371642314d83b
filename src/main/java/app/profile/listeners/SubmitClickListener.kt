/*
 * A click commits the options picker's selection with returnData, then dismisses the picker.
 */
package app.profile.listeners

import android.view.View

// 地区选择框中完成按钮的点击事件
class SubmitClickListener(val parent: ActionHost) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.activity.optionsPicker.returnData()
        parent.activity.optionsPicker.dismiss()

    }
}
