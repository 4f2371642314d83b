// Views of layout activity_feedback, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R

/**
 * Each of these searches the whole content view by id on every access, so it finds the view only
 * once activity_feedback has been set as the content.
 */
val Activity.editBugTitle: AppCompatEditText get() = findViewById(R.id.editBugTitle)
val Activity.editBugContentCondition: AppCompatEditText get() = findViewById(R.id.editBugContentCondition)
val Activity.editBugContentPath: AppCompatEditText get() = findViewById(R.id.editBugContentPath)
val Activity.editBugContentExtra: AppCompatEditText get() = findViewById(R.id.editBugContentExtra)
val Activity.editBugContentExcept: AppCompatEditText get() = findViewById(R.id.editBugContentExcept)
val Activity.aboutFeedback: AppCompatTextView get() = findViewById(R.id.aboutFeedback)
val Activity.settingBack: AppCompatImageView get() = findViewById(R.id.settingBack)
val Activity.editAccountId: AppCompatTextView get() = findViewById(R.id.editAccountId)
val Activity.deleteTitle: AppCompatImageView get() = findViewById(R.id.deleteTitle)
/**
 * Typed as AppCompatButton: a different widget under sendFeedback in the layout makes this read
 * throw a ClassCastException.
 */
val Activity.sendFeedback: AppCompatButton get() = findViewById(R.id.sendFeedback)
val Activity.picView: EpoxyRecyclerView get() = findViewById(R.id.picView)
/**
 * The four spinners are separate views under their own ids. Each read returns the one instance in
 * the layout, so state set through one read is seen through the next.
 */
val Activity.editExecutor: AppCompatSpinner get() = findViewById(R.id.editExecutor)
val Activity.editRecurrenceProbability: AppCompatSpinner get() = findViewById(R.id.editRecurrenceProbability)
val Activity.editBugFindStage: AppCompatSpinner get() = findViewById(R.id.editBugFindStage)
val Activity.editSection: AppCompatSpinner get() = findViewById(R.id.editSection)
