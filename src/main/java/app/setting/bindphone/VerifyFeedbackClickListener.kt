/*
 * A click opens the feedback web page in H5Activity, with an empty string as the second launch
 * argument.
 */
package app.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class VerifyFeedbackClickListener(val fragment: PhoneVerifyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If the fragment has no context, the click does nothing.
        fragment.context?.let {
            H5Activity.start(
                it,
                H5Activity.createLaunchModel(
                    "https://feedback.example/feedback/index.html#/?appType=hlg",
                    ""
                )
            )
        }
    }
}
