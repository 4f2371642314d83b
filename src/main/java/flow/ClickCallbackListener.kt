package flow

import android.view.View

/**
 * 点击回调监听器，将Kotlin lambda表达式转换为Android点击事件监听器
 *
 * @param callback 点击事件触发时执行的回调函数，类型为无参数无返回值的函数
 */
class ClickCallbackListener(private val callback: () -> Unit) : View.OnClickListener {
    /**
     * 当视图被点击时调用
     *
     * @param v 被点击的视图，但在这个实现中并未使用
     */
    override fun onClick(v: View) {
        // 调用存储的回调函数
        callback.invoke()
    }
}
