/*
 * Shows each non-null emitted text as a short toast on the fragment's activity; null emissions are
 * ignored.
 */
package app.detail.charge

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 收到非空文本时弹出短 Toast。
 */
class ToastObserver(
    private val fragment: DetailFragment
) : Observer<String?> {
    override fun onChanged(text: String?) {
        if (text != null) {
            Toast.makeText(fragment.requireActivity(), text!!, Toast.LENGTH_SHORT).show()
        }
    }
}
