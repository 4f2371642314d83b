/*
 * Singleton listener whose onClick ignores the click, for views that need a listener but no
 * action.
 */
package app.publish.callbacks

import android.view.View

/**
 * 空操作的点击监听器
 *
 * 这个点击监听器并不执行任何实际操作，以单例形式提供。
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}
