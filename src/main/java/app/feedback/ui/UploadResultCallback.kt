/*
 * Reports upload results as long toasts. Success shows a fixed text, failure shows the code and
 * message, and progress is ignored.
 */
package app.feedback.ui

import android.widget.Toast
import com.upload.listener.UploadListener
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class UploadResultCallback(private val activity: FeedBackActivity) : UploadListener {
    override fun onSuccess() {
        super.onSuccess()
        Toast.makeText(activity, " onSuccess ", Toast.LENGTH_LONG).show()
    }

    override fun onFailure(code: Int, message: String) {
        super.onFailure(code, message)
        // For example, code 500 with message timeout shows " onFailure 500 : timeout".
        Toast.makeText(activity, " onFailure $code : $message", Toast.LENGTH_LONG).show()
    }

    override fun onProgress(progress: Long, total: Long) {
    }
}
