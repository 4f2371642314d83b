/*
 * Click handler for the add menu's image entry. It calls hide on the add view and passes it a
 * lambda that invokes addImage.
 */
package app.publish.callbacks

import android.view.View
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * 处理添加图片按钮的点击事件
 *
 * 这个点击监听器负责处理用户点击添加菜单中的图片按钮的操作。
 * 当用户点击图片按钮时，它会隐藏添加菜单，隐藏完成后调用添加图片的功能。
 *
 * 工作流程：
 * 1. 隐藏添加菜单
 * 2. 隐藏完成后执行添加图片的操作
 */
class AddImageClickListener(
    val addView: PublishAddView
) : View.OnClickListener {
    override fun onClick(v: View) {
        addView.hide {
            addView.addImage.invoke()
        }
    }
}
