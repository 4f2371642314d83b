/*
 * Lists the signed-in user's collected feeds on top of the shared profile feed base. onCreate
 * points the view model's page fetcher at the collect-list API and reports, from the first list
 * result only, whether there is data. onViewCreated swaps in a collect-specific empty-state layout
 * before the base class sets up its view.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import app.api.CollectListApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed

@Route(path = "/app/main/content/profile/collected")
class CollectedFragment : ProfileFeedBaseFragment(isSelf = true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each call reads pageSize and nextPage when it runs, so paging follows the view model's
        // current state.
        profileViewModel.feedFetcher = {
            CollectListApi.create().fetchCollectList(
                userId,
                pageSize = profileViewModel.pageSize,
                pageNo = profileViewModel.nextPage
            )
        }


        // Only the first emission of the feed list is handled; the observer removes itself afterwards
        profileViewModel.feedList.observe(this, object : Observer<List<Feed?>?> {
            override fun onChanged(t: List<Feed?>?) {
                val hasData = !t.isNullOrEmpty()
                sharedViewModel.hasData.postValue(hasData)
                // A null loadingFlag fails the == false check, so stateFlag becomes 1 only when
                // loading has explicitly finished and the list is non-empty.
                if (sharedViewModel.loadingFlag.value == false && hasData) {
                    sharedViewModel.stateFlag.postValue(1)
                }
                profileViewModel.feedList.removeObserver(this)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must be set before inflate, because inflating replaces the stub in the
        // hierarchy.
        this.view!!.findViewById<ViewStub>(R.id.emptyImageStub).let {
            it.setLayoutResource(R.layout.layout_empty_collect)
        }

        this.view!!.findViewById<ViewStub>(R.id.emptyImageStub).let {
            it.inflate()
        }
        // The empty view is already inflated when the base class's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getSourceName(): String = "/app/main/content/profile/collected"

    companion object

}
