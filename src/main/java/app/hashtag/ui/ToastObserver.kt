/*
 * Shows each emitted string as a short toast in the hash-tag chat activity.
 */
package app.hashtag.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ToastObserver<T>(private val activity: HashTagChatActivity) : Observer<String> {

    override fun onChanged(text: String) {
        val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        toast.show()
    }
}
