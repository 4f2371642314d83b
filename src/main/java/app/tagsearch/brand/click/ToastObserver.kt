/*
 * Shows a short toast with a fixed text resource each time a value is observed, null included. It
 * does nothing while the fragment has no activity.
 */
package app.tagsearch.brand.click

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment

/**
 * 弹出错误提示。
 * @param fragment 总览页面
 */
class ToastObserver(
    private val fragment: TagSearchResultAllFragment
) : Observer<String> {
    /**
     * 收到消息时弹出提示。
     * @param it 消息内容
     */
    override fun onChanged(it: String?) {
        fragment.activity?.let { context ->
            Toast.makeText(
                context,
                2131823051,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
