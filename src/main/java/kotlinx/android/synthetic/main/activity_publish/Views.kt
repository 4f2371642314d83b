// Views of layout activity_publish, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_publish

import android.app.Activity
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.publish.PublishTopBar
import com.zensarel.hlg.ui.publish.PublishAddView

/**
 * Looked up in the activity's content on every read, so it is valid only after activity_publish is
 * set as the content view.
 */
val Activity.publishContainer: FrameLayout get() = findViewById(R.id.publishContainer)
val Activity.publishAddView: PublishAddView get() = findViewById(R.id.publishAddView)
/**
 * mainImageList and thumbnailList are two distinct EpoxyRecyclerViews under separate ids, and each
 * read returns the one instance in the layout.
 */
val Activity.mainImageList: EpoxyRecyclerView get() = findViewById(R.id.mainImageList)
val Activity.thumbnailList: EpoxyRecyclerView get() = findViewById(R.id.thumbnailList)
val Activity.topBar: PublishTopBar get() = findViewById(R.id.topBar)
