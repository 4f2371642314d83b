/*
 * When run, scrolls the given fragment's scroll view back to the origin (0, 0).
 */
package app.debug.locate

import com.kwai.framework.ui.debugtools.locate.LocateCodeInfoFragment

class ScrollToTopTask(private val fragment: LocateCodeInfoFragment) : Runnable {

    override fun run() {
        LocateCodeInfoFragment.getScrollView(fragment).scrollTo(0, 0)
    }
}
