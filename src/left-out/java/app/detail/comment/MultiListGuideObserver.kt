/*
 * Hides the multi-list guide when the next item id is not this holder's feed id and the fragment
 * is resumed.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class MultiListGuideObserver(private val guideHolder: MultiListGuideHolder) : Observer<String> {
    override fun onChanged(t: String?) {
        if (t != guideHolder.feed?.itemId && guideHolder.fragment.isResumed) {
            MultiListGuideHolder.hideGuideView(guideHolder)
        }
    }
}
