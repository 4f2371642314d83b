// Views of layout activity_edit_profile, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.zensarel.hlg.R

/**
 * Each read fetches the view from the activity's views anew, so keep the result in a local when it
 * is used several times in a row.
 */
val Activity.contentPrivate: AppCompatTextView get() = findViewById(R.id.contentPrivate)
val Activity.contentPrivateOnClickedLayout: LinearLayoutCompat get() = findViewById(R.id.contentPrivateOnClickedLayout)
/**
 * Typed as plain View, so only View methods are reachable without a cast.
 */
val Activity.contentExpand: View get() = findViewById(R.id.contentExpand)
val Activity.editHeadImage: AppCompatImageView get() = findViewById(R.id.editHeadImage)
