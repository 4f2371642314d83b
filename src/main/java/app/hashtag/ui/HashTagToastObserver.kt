/*
 * Shows a short toast for each emitted message, using a fixed string resource instead of the msg
 * text.
 */
package app.hashtag.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagListActivity

/**
 * Toast消息观察者
 */
class HashTagToastObserver(private val activity: HashTagListActivity) : Observer<String> {
    override fun onChanged(msg: String) {
        Toast.makeText(activity, 2131823051, Toast.LENGTH_SHORT).show()
    }
}
