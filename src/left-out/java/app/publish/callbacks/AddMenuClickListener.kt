/*
 * Click handler that closes the add menu by calling addView.hide() with its default argument, and
 * triggers none of the add actions.
 */
package app.publish.callbacks

import android.view.View
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * 隐藏添加菜单的点击监听器
 *
 * 点击时以默认回调隐藏添加菜单，不执行任何添加操作。
 */
class AddMenuClickListener(
    val addView: PublishAddView
) : View.OnClickListener {
    override fun onClick(v: View) {
        addView.hide()
    }
}
