/*
 * Opens the feedback web page in H5Activity when the view is tapped.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.LoginFragment
import com.zensarel.hlg.ui.scheme.H5Activity

class FeedbackEntryClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The context is null when the fragment is not attached, and the tap then does nothing.
        fragment.context?.let { ctx ->
            H5Activity.start(ctx, H5Activity.createLaunchModel("https://feedback.example/feedback/index.html#/?appType=hlg", ""))
        }
    }
}
