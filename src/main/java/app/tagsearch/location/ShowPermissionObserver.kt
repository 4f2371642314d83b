/*
 * Mirrors each emitted flag into the controller's showPermissionRequest property, with no
 * filtering of repeated values.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 显示权限请求观察者
class ShowPermissionObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Boolean> {
    override fun onChanged(show: Boolean) {
        fragment.controller.showPermissionRequest = show
    }
}
