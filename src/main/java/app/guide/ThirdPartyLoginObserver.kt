/*
 * Sets the guide button's label and the jump view's visibility from the observed string. Any of
 * four fixed login-type names gets the complete-information label and hides the jump view. Any
 * other value, null included, gets the next label and shows it.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class ThirdPartyLoginObserver<T>(private val activity: NewUserGuideActivity) : Observer<String> {
    override fun onChanged(value: String?) {
        // The comparison is exact and case-sensitive, so "qq" falls to the else branch.
        if (value == "KUAI_SHOU" || value == "QQ" || value == "WECHAT" || value == "SINA") {
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text = activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(R.string.complete_information)
            activity.findViewById<android.widget.TextView>(ViewIds.informationGuideJump).visibility = View.GONE
        } else {
            activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text = activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(R.string.next)
            activity.findViewById<android.widget.TextView>(ViewIds.informationGuideJump).visibility = View.VISIBLE
        }
    }
}
