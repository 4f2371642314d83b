/*
 * Shows each non-null message as a short toast in the fragment's context and ignores null
 * messages.
 */
package app.comment.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class ToastObserver(private val fragment: ImageDetailFragment) : Observer<String> {
  override fun onChanged(t: String?) {
    if (t != null) {
      // requireContext throws IllegalStateException if the fragment is not attached when a message
      // arrives.
      Toast.makeText(fragment.requireContext(), t, Toast.LENGTH_SHORT).show()
    }
  }
}
