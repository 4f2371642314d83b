package com.zensarel.hlg.ui.publish.editor.link

import android.view.View

/**
 * 删除按钮点击事件监听器
 * 处理链接编辑器删除按钮的点击事件
 *
 * @property listener 点击事件回调
 */
class DeleteClickListener(private val listener: (() -> Unit)) : View.OnClickListener {
    
    /**
     * 处理视图点击事件
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        // The clicked view is ignored; every click runs the callback.
        listener.invoke()
    }
}
