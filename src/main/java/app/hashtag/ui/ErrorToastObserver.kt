/*
 * Shows the same short error toast on every change, whatever the observed string says, including
 * null.
 */
package app.hashtag.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity

class ErrorToastObserver(
    private val activity: HashTagMemberListActivity,
) : Observer<String> {
    override fun onChanged(value: String?) {
        // string resource id of the error message
        Toast.makeText(
            activity,
            2131823051,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
