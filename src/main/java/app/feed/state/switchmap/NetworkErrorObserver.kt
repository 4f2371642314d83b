/*
 * Shows a short toast with fixed text for each observed String; the String itself is not read.
 */
package app.feed.state.switchmap

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class NetworkErrorObserver<T>(private val fragment: TagSearchResultGoodsFragment) :
    Observer<String> {
    override fun onChanged(t: String?) {
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.let {
            Toast.makeText(
                it,
                "网络异常",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
