/*
 * Shows the same short failure toast each time a message is posted. The posted string itself is
 * never displayed, and nothing appears once the fragment has no activity.
 */
package app.tagsearch.brand

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class ToastMessageObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.activity?.let {
            // string resource id of the load failure message
            val toast = Toast.makeText(
                it,
                2131823051,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }
}
