/*
 * For each emitted route, ARouter builds and navigates to it, and the result, cast to Fragment,
 * replaces the container's contents. After that, the back button is shown only on the result
 * route.
 */
package app.tagsearch

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 路由切换：动态加载 Fragment 到容器，并调整返回按钮显隐 */
class SearchRouteObserver(private val activity: TagSearchActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        value?.let {
            activity.supportFragmentManager.beginTransaction().apply {
                // The cast throws if navigation returns null or something that is not a Fragment.
                replace(2131298703, ARouter.getInstance().build(it).navigation() as Fragment)
            }.commit()
        }
        // A null route skips the transaction but still hides the back button.
        if (value == "/app/tagSearch/result") {
            activity.findViewById<AppCompatImageButton>(R.id.backIcon).visibility = View.VISIBLE
        } else {
            activity.findViewById<AppCompatImageButton>(R.id.backIcon).visibility = View.GONE
        }
    }
}
