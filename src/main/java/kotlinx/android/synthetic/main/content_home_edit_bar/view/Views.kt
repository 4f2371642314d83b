// Views of layout content_home_edit_bar, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.content_home_edit_bar.view

import android.view.View
import android.widget.FrameLayout
import com.zensarel.hlg.R

val View.backButton: FrameLayout get() = findViewById(R.id.backButton)
val View.confirmButton: FrameLayout get() = findViewById(R.id.confirmButton)
val View.reduceButton: FrameLayout get() = findViewById(R.id.reduceButton)
val View.rotateButton: FrameLayout get() = findViewById(R.id.rotateButton)
