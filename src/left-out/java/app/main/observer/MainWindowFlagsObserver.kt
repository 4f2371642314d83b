/*
 * Toggles main pager swiping and the fullscreen window flags from an observed visibility flag.
 */
package app.main.observer

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainWindowFlagsObserver(private val activity: MainActivity) : Observer<Boolean> {
  override fun onChanged(visible: Boolean) {
    // Swiping is on only when the flag is false and the feed sub page is the feed route.
    if (!visible && activity.feedViewModel.subPage.value == "/app/main/content/feed") {
      activity.mainPager.pagingEnabled = true
    } else {
      activity.mainPager.pagingEnabled = false
    }
    // True adds the fullscreen and no-limits layout flags; false clears both.
    if (visible) {
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
      activity.window.setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
  }
}
