// Views of layout activity_main, as the synthetic-view plugin generated them.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager

val Activity.mainPager: FixedViewPager get() = findViewById(R.id.mainPager)
