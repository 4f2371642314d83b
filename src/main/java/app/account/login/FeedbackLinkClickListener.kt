/*
 * Launches H5Activity on a fixed feedback page whenever the view is clicked.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.LoginFragment
import com.zensarel.hlg.ui.scheme.H5Activity

class FeedbackLinkClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A detached fragment has no context, so the click is silently ignored.
        fragment.context?.let { ctx ->
            H5Activity.start(ctx, H5Activity.createLaunchModel("https://feedback.example/feedback/index.html#/?appType=hlg", ""))
        }
    }
}
