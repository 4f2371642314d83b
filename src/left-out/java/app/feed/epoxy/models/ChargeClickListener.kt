/*
 * Handles taps on a profile's charge button, doing nothing unless login is confirmed. A logged-in
 * tap reports an event and animates the charge image. While the tap counter and frame index stay
 * below the fragment's last offset, it also swaps the number and plus animations to the frame for
 * the current index and replays them. The counter, index, last tap time and frame file lists all
 * live in ProfileFragment behind its static accessors, so this listener keeps no state. Every
 * logged-in tap ends with a charge request.
 */
package app.feed.epoxy.models

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import app.analytics.EventReporter
import app.common.ContextUtils
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import org.jetbrains.anko.dip

class ChargeClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (UserManager.instance.requireLogin()) {
            EventReporter.reportLogEvent("CHARGE_BUTTON", "2070630")
            fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeImage).playStartAnimation(true)
            ContextUtils.initContext(fragment.requireContext())
            // Both the page offset, raised once per tap below, and the selected tab, used as the
            // frame index, must be below the last offset. Once either reaches it, the frames stop
            // changing and only the index resets to 0.
            if (ProfileFragment.getPageOffset(fragment) < ProfileFragment.getLastOffset(fragment) && ProfileFragment.getSelectedTab(fragment) < ProfileFragment.getLastOffset(fragment)) {
                val pageCursor = ProfileFragment.getPageCursor(fragment)
                // A tap within 500 ms of the previous one continues the count, otherwise it restarts from the first frame.
                if (pageCursor != null) {
                    if (SystemClock.elapsedRealtime() - ProfileFragment.getPageCursor(fragment)!! < 500) {
                        // The index selects matching entries from the element and plus file lists,
                        // so both lists need an entry at every index below the last offset.
                        fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).setResources(ProfileFragment.getElementFiles(fragment)[ProfileFragment.getSelectedTab(fragment)], ProfileFragment.getElementFiles(fragment)[ProfileFragment.getSelectedTab(fragment)], 0, 0)
                        fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).apply {
                            this.layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                                // From index 9 onward the plus image gets the context.dip(10)
                                // start margin; lower indices get none.
                                marginStart = if (ProfileFragment.getSelectedTab(fragment) >= 9) {
                                    context.dip(10)
                                } else {
                                    0
                                }
                            }
                        }.setResources(ProfileFragment.getPlusFiles(fragment)[ProfileFragment.getSelectedTab(fragment)], ProfileFragment.getPlusFiles(fragment)[ProfileFragment.getSelectedTab(fragment)], 0, 0)
                    } else {
                        // A slow repeat tap falls back to frame 0, the same as a first tap with no
                        // stored time below.
                        ProfileFragment.setSelectedTab(fragment, 0)
                        fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).setResources(ProfileFragment.getElementFiles(fragment)[0], ProfileFragment.getElementFiles(fragment)[0], 0, 0)
                        fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).setResources(ProfileFragment.getPlusFiles(fragment)[0], ProfileFragment.getPlusFiles(fragment)[0], 0, 0)
                    }
                } else {
                    ProfileFragment.setSelectedTab(fragment, 0)
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).setResources(ProfileFragment.getElementFiles(fragment)[0], ProfileFragment.getElementFiles(fragment)[0], 0, 0)
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).setResources(ProfileFragment.getPlusFiles(fragment)[0], ProfileFragment.getPlusFiles(fragment)[0], 0, 0)
                }
                // The tap time is stored after the frames are chosen, so the next tap measures its
                // gap from this one. For example, taps at 1000 ms and 1400 ms are 400 ms apart and
                // continue the count.
                ProfileFragment.setPageCursor(fragment, SystemClock.elapsedRealtime())
                // Any animation still running is finished before both images start again with the
                // resources set above.
                if (fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).isPlaying) {
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).finishPlaying()
                }
                if (fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).isPlaying) {
                    fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).finishPlaying()
                }
                fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImage).playStartAnimation(true)
                fragment.requireView().findViewById<FeedActionLottieImage>(ViewIds.chargeNumberImagePlus).playStartAnimation(true)
                // Both values advance after playing, so the frame shown is the one at the old
                // index. Starting from 0, three quick taps play frames 0, 1 and 2 and leave the
                // index at 3.
                ProfileFragment.setPageOffset(fragment, ProfileFragment.getPageOffset(fragment) + 1)
                ProfileFragment.setSelectedTab(fragment, ProfileFragment.getSelectedTab(fragment) + 1)
            } else {
                ProfileFragment.setSelectedTab(fragment, 0)
            }
            // The request goes out on every logged-in tap, whether or not the animation branch
            // ran.
            ProfileFragment.getViewModel2(fragment).requestCharge(0, fragment.userId, UserManager.instance.getUserId())
        }
    }
}
