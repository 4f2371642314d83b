/*
 * Sends the clicked view's text to the model's callback. The view must be an AppCompatTextView,
 * and a null callback does nothing.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 学校点击监听器
 * 处理学校项的点击事件
 */
class SchoolNameClickListener(private val parent: SchoolNameModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.onSchoolClick?.invoke((v as AppCompatTextView).text.toString())
    }
}
