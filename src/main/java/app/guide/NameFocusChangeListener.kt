/*
 * Restyles the name input as it gains and loses focus. On gaining focus, it requests focus and the
 * soft keyboard, centers the text with 32 dp padding on both sides, removes its drawables and
 * clears the hint. On losing focus while empty, it restores the hint, a left icon with 6 dp
 * drawable padding, vertical centering and an 85 dp left padding.
 */
package app.guide

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity
import app.utils.DensityUtils

class NameFocusChangeListener(private val activity: NewUserGuideActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).requestFocus()
            NewUserGuideActivity.showSoftInputFor(activity, activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).windowToken)
            activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).setPadding(
                DensityUtils.dpToPx(activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).context, 32),
                0,
                DensityUtils.dpToPx(activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).context, 32),
                0
            )
            // Passing 0 for all four sides removes every compound drawable, including the icon set
            // in the unfocused state.
            activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).gravity = Gravity.CENTER
            activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).hint = ""
        } else {
            // When focus leaves with text present, nothing changes, so the centered focused
            // styling stays around the entered name.
            if (activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).text.toString().isEmpty()) {
                activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).hint = activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).context.getString(R.string.new_guide_one_name_hint)
                activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_guide_page_one_name, 0, 0, 0)
                activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).compoundDrawablePadding = DensityUtils.dpToPx(activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).context, 6)
                activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).gravity = Gravity.CENTER_VERTICAL
                // The right padding is reset to 0 here, replacing the 32 dp set while the input
                // was focused.
                activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).setPadding(DensityUtils.dpToPx(activity.findViewById<AppCompatEditText>(ViewIds.guideEtName).context, 85), 0, 0, 0)
            }
        }
    }
}
