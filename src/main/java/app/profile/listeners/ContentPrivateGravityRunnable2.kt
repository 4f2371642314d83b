/*
 * Aligns the private-content text view by its wrapped line count, so it must run after layout has
 * measured the text.
 */
package app.profile.listeners

import android.view.Gravity
import android.widget.TextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.EditProfileActivity

/**
 * EditProfileActivity的内容私有标签重力调整运行
 * 根据文本行数调整对齐方式
 */
class ContentPrivateGravityRunnable2(private val activity: EditProfileActivity) : Runnable {

    override fun run() {
        // Before layout, lineCount is 0, which counts as a single line. For example, 2 lines align
        // START, while 1 line aligns END.
        if (activity.findViewById<TextView>(ViewIds.contentPrivate).lineCount > 1) {
            activity.findViewById<TextView>(ViewIds.contentPrivate).gravity = Gravity.START
        } else {
            activity.findViewById<TextView>(ViewIds.contentPrivate).gravity = Gravity.END
        }
    }
}
