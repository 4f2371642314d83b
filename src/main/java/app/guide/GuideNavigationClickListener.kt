/*
 * Handles the guide's main button across its two pages. The button's selected state, which the
 * guide observers set, decides the path. When the button is unselected, the click only shows a
 * toast naming the first missing entry on the visible page. When it is selected, the click saves
 * the profile through the view model and then either leaves the guide or moves from page one to
 * page two. Besides the view model, it reads only page visibility and the button text.
 */
package app.guide

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuideNavigationClickListener(private val activity: NewUserGuideActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // On the unselected path the click only shows warnings; nothing is saved and no page
        // changes.
        if (!activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected) {
            val cl = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne)
            if (cl.visibility == View.VISIBLE) {
                // The checks run in order, so only one toast appears: birthday data first, then
                // city data, each with its own string.
                if (NewUserGuideActivity.viewModel(activity).getBirthdayData().value.isNullOrEmpty()) {
                    android.widget.Toast.makeText(activity, activity.getString(R.string.user_guide_choose_sex), android.widget.Toast.LENGTH_SHORT).show()
                } else if (NewUserGuideActivity.viewModel(activity).getCityData().value.isNullOrEmpty()) {
                    android.widget.Toast.makeText(activity, activity.getString(R.string.user_guide_choose_birth), android.widget.Toast.LENGTH_SHORT).show()
                }
            } else {
                // Page two checks the head path, then the nickname, then whether the over-limit
                // tip is showing; NickNameObserver shows that tip for nicknames longer than 15
                // characters.
                val cl2 = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo)
                if (cl2.visibility == View.VISIBLE) {
                    if (NewUserGuideActivity.viewModel(activity).getHeadPathData().value.isNullOrEmpty()) {
                        android.widget.Toast.makeText(
                            activity,
                            activity.getString(R.string.user_guide_choose_head_portrait),
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } else if (NewUserGuideActivity.viewModel(activity).getNicknameData().value.isNullOrEmpty()) {
                        android.widget.Toast.makeText(
                            activity,
                            activity.getString(R.string.user_guide_choose_nick_name),
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    } else if (activity.findViewById<AppCompatTextView>(ViewIds.guideTipText).visibility == View.VISIBLE) {
                        android.widget.Toast.makeText(
                            activity,
                            activity.getString(R.string.user_guide_over_world_limit),
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            // On the selected path the click saves the profile and moves on from whichever page is
            // visible.
            val cl3 = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne)
            if (cl3.visibility == View.VISIBLE) {
                activity.findViewById<AppCompatImageView>(ViewIds.informationGuideBack).visibility = View.VISIBLE
                // The button's text decides the step: if it matches the first string resource, the
                // click saves and leaves through back; if it matches the second, the click saves
                // and switches to page two.
                if (activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text == activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(
                        2131821977
                    )
                ) {
                    NewUserGuideActivity.viewModel(activity).editProfile()
                    activity.onBackPressed()
                } else if (activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text == activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).context.getString(
                        2131821081
                    )
                ) {
                    NewUserGuideActivity.viewModel(activity).editProfile()
                    // Hides page one, shows page two and relabels the button with the first
                    // string, so later clicks take the page-two branch below.
                    activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageOne).visibility = View.GONE
                    activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo).visibility = View.VISIBLE
                    activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).text = activity.findViewById<AppCompatButton>(
                        ViewIds.informationGuideButton
                    ).context.getString(2131821977)
                }
                // This runs whichever text matched and recomputes the selection from page-two data
                // (head path and nickname), so the button then reflects page two's requirements
                // instead of page one's.
                activity.findViewById<AppCompatButton>(ViewIds.informationGuideButton).isSelected =
                    (!NewUserGuideActivity.viewModel(activity).getHeadPathData().value.isNullOrEmpty() && !NewUserGuideActivity.viewModel(activity).getNicknameData().value.isNullOrEmpty())
            } else {
                val cl4 = activity.findViewById<ConstraintLayout>(ViewIds.newGuidePageTwo)
                // On page two a selected click always saves and then leaves through back; the save
                // comes first so it runs before the activity goes back.
                if (cl4.visibility == View.VISIBLE) {
                    activity.findViewById<AppCompatImageView>(ViewIds.informationGuideBack).visibility = View.VISIBLE
                    NewUserGuideActivity.viewModel(activity).editProfile()
                    activity.onBackPressed()
                }
            }
        }
    }
}
