/*
 * Reacts to each FeedResp sent to a profile fragment. When it carries at least one item, the
 * collection layout is shown and filled with the items, the totals, the profile user id, the view
 * lifecycle owner and the content view model, and an analytics event is reported. Null or empty
 * data leaves the view untouched.
 */
package app.feed.epoxy.models

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import com.zensarel.hlg.ui.main.content.profile.aicollection.ProfileCollectionView

class AiCollectionObserver(private val fragment: ProfileFragment) : Observer<FeedResp> {

    override fun onChanged(feedResp: FeedResp) {
        val dataList = feedResp.data
        if (dataList != null && dataList.isNotEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(ViewIds.profileCollectionLayout).visibility = View.VISIBLE
            fragment.requireView().findViewById<ProfileCollectionView>(ViewIds.profileCollectionLayout).setCollectionData(dataList, feedResp.itemTotalCon, feedResp.viewTotalCon.orEmpty(), fragment.userId, fragment.viewLifecycleOwner, ProfileFragment.getContentViewModel(fragment))
            EventReporter.reportAdvancedEvent("AI_COLLECTION_CARD", "", Bundle().apply {
                putString("work_id_list", feedResp.workIdList)
                // The server and author ids come only from the first item, and the non-empty check
                // above keeps index 0 in range.
                putString("server_id", dataList[0].requestId)
                putString("author_id", dataList[0].author?.userId)
            })
        }
    }
}
