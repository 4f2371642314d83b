/*
 * Shows the common_no_more_text string as a short toast each time a value arrives, null included.
 */
package app.tagsearch.model

import android.widget.Toast

import androidx.lifecycle.Observer

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class ToastObserver<T>(private val fragment: TagSearchResultUserFragment) : Observer<String?> {
    override fun onChanged(text: String?) {
        // Nothing is shown while the fragment has no activity.
        fragment.activity?.let{
            val toast: Toast =
                Toast.makeText(
                    it,
                    R.string.common_no_more_text,
                    Toast.LENGTH_SHORT
                )
            toast.show()
        }
    }


}
