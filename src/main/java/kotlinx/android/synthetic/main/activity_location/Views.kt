// Views of layout activity_location, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_location

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation

/**
 * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar, so it is the
 * kind setSupportActionBar of an AppCompatActivity takes.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.locationName: AppCompatTextView get() = findViewById(R.id.locationName)
val Activity.locationBack: AppCompatImageView get() = findViewById(R.id.locationBack)
/**
 * Each read looks the id up again in the activity's view tree. These views are not cached, and
 * they must exist in activity_location once it is the content.
 */
val Activity.locationFeedLayout: FixedViewPager get() = findViewById(R.id.locationFeedLayout)
val Activity.locationSendButton: ConstraintLayout get() = findViewById(R.id.locationSendButton)
val Activity.locationBarLayout: AppBarLayout get() = findViewById(R.id.locationBarLayout)
val Activity.locationTopTabLayout: TopNavigation get() = findViewById(R.id.locationTopTabLayout)
