/*
 * Turns a no-argument function into a click listener that runs it on every click, whatever view
 * was clicked.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.view.View

/**
 * 关闭按钮点击事件监听器
 * 用于处理图片编辑界面关闭按钮的点击事件
 */
class CloseClickListener(private val listener: (() -> Unit)) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.invoke()
    }
}
