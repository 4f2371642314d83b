/*
 * Shared singleton click listener that ignores every click.
 */
package app.config.holder

import android.view.View

/**
 * 点击事件空实现
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // do nothing
    }
}
