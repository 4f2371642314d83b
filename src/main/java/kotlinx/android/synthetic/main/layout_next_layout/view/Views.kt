// Views of layout layout_next_layout, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.layout_next_layout.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R

val View.nextButton: LinearLayout get() = findViewById(R.id.nextButton)
val View.nextButtonText: AppCompatTextView get() = findViewById(R.id.nextButtonText)
