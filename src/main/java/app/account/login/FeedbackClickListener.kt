/*
 * Click handler that opens the feedback web page in H5Activity; a click does nothing if the
 * fragment has no context, as happens when it is not attached.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.OneClickLoginFragment
import com.zensarel.hlg.ui.scheme.H5Activity

class FeedbackClickListener(
    private val fragment: OneClickLoginFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context ?: return

        H5Activity.start(
            context,
            H5Activity.buildLaunchModel("https://feedback.example/feedback/index.html#/?appType=hlg", "")
        )
    }
}
