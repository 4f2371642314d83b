/*
 * Shows a short toast with a fixed string resource each time the observed error message changes;
 * the message text itself is never displayed.
 */
package app.tagsearch.location

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 错误消息Toast观察者
class ErrorToastObserver(private val fragment: TagSearchResultLocationFragment) : Observer<String> {
    override fun onChanged(errorMessage: String?) {
        // Nothing is shown when the fragment is not attached to an activity.
        fragment.activity?.let {
            Toast.makeText(
                it,
                2131823051,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
