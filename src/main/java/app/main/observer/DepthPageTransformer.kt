/*
 * Hides pages more than one width off-centre and pins pages on the right in place.
 */
package app.main.observer

import android.view.View
import androidx.viewpager.widget.ViewPager

object DepthPageTransformer : ViewPager.PageTransformer {

  override fun transformPage(page: View, position: Float) {
    when {
      position < -1 -> { // [-Infinity,-1)
        page.alpha = 0f
      }
      position <= 0 -> { // [-1,0]
        page.translationX = 0f
      }
      position <= 1 -> { // (0,1]
        // Cancels the slide: at 0.5 on a 1080 px page, translationX is -540.
        page.translationX = -position * page.width
      }
      else -> { // (1,+Infinity]
        page.alpha = 0f
      }
    }
  }
}
