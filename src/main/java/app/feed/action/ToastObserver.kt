/*
 * Shows each observed text as a short toast, but only while the fragment is resumed and attached
 * to an activity.
 */
package app.feed.action

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class ToastObserver<T>(val fragment: FeedListFragment): Observer<String> {
    override fun onChanged(t: String?) {
        if (!fragment.isResumed) return
        fragment.activity?.let { Toast.makeText(it, t as String, Toast.LENGTH_SHORT).show() }
    }
}
