/*
 * Fills the activity's shared title bar: a left image button, a right control that is either an
 * image button or a frame holding text, and a title text view. Resource ids of zero or less hide a
 * button with INVISIBLE, so its layout space is kept.
 */
package ui.titlebar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velbeno.gifshow.album.R

/**
 * TitleBar 设置/展示 相关工具类
 *
 */
object TitleBarHelper {

    /**
     * 配置TitleBar左按钮、右按钮、标题
     */
    fun setTitleBarByResId(activity: Activity, @DrawableRes leftResId: Int, rightResId: Int, @StringRes titleResId: Int) {
        // Resolves the title string before delegating, so titleResId must be a valid string
        // resource.
        setTitleBar(activity, leftResId, rightResId, activity.getString(titleResId))
    }

    fun setTitleBar(activity: Activity, @DrawableRes leftResId: Int, rightResId: Int, title: CharSequence?) {
        applyTitleBarViews(
            leftBtn = activity.findViewById(R.id.left_btn),
            rightButton = activity.findViewById(R.id.right_btn),
            titleView = activity.findViewById(R.id.title_tv),
            leftResId = leftResId,
            rightResId = rightResId,
            title = title
        )
    }

    /**
     * The left and title views may be absent; the right view is required.
     */
    private fun applyTitleBarViews(leftBtn: View?, rightButton: View, titleView: View?, leftResId: Int, rightResId: Int, title: CharSequence?) {
        if (leftBtn != null) {
            // A present left view must be an ImageButton, otherwise this cast throws.
            leftBtn as ImageButton
            if (leftResId > 0) {
                leftBtn.setImageResource(leftResId)
                leftBtn.visibility = View.VISIBLE
            } else {
                leftBtn.visibility = View.INVISIBLE
            }
        }

        setButtonContent(rightButton, rightResId)

        if (titleView != null) {
            if (titleView is TextView) {
                // A null title clears the text but still shows the view.
                if (title != null) {
                    titleView.text = title
                } else {
                    titleView.text = ""
                }
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.INVISIBLE
            }
        }
    }

    private fun setButtonContent(view: View, resId: Int) {
        // rightResId is read as a drawable for an ImageButton and as a string for a FrameLayout's
        // right_tv; other view types are left untouched.
        when (view) {
            is ImageButton -> {
                if (resId > 0) {
                    view.setImageResource(resId)
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
            }

            is FrameLayout -> {
                val rightText = view.findViewById<TextView>(R.id.right_tv)
                // A missing right_tv hides the frame even when the id is valid.
                if (rightText != null && resId > 0) {
                    rightText.setText(resId)
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }
}
