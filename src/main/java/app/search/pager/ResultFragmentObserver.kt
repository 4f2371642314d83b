/*
 * Replaces the fragment in the container with the one the router builds from each emitted path.
 * Null paths are ignored.
 */
package app.search.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchActivity
import com.alibaba.android.arouter.launcher.ARouter

class ResultFragmentObserver(private val activity: SearchActivity) : Observer<String?> {

    override fun onChanged(it: String?) {
        it?.let { path ->
            val ft = activity.supportFragmentManager.beginTransaction()
            // This non-null cast throws if navigation returns null or an object that is not a
            // Fragment.
            val fragment = ARouter.getInstance().build(path).navigation() as Fragment
            ft.replace(ViewIds.container, fragment)
            ft.commit()
        }
    }
}
