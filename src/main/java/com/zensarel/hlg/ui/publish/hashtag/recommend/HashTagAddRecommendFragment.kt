/*
 * Shows a list of hashtag groups beside a pager that holds one page per group. A tap on a group
 * only writes the tag to the view model's selectedTag. The selectedTag observer then moves the
 * pager and marks that group as selected. Each tagList emission updates the controller and builds
 * a new pager adapter.
 */
package com.zensarel.hlg.ui.publish.hashtag.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds as ViewIdResources
import app.publish.hashtag.recommend.HashTagRecommendViewModel
import app.publish.hashtag.recommend.item.HashTagGroupPagerAdapter as HashTagPagerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.ui.publish.hashtag.recommend.group.HashTagGroupController
import com.zensarel.hlg.viewpager2.widget.ViewPager2

@Route(path = "/app/publish/hash_tag_add/recommend")
class HashTagAddRecommendFragment : Fragment() {

    private val viewModel by viewModels<HashTagRecommendViewModel>()

    private fun initView() {
        // The click goes through selectedTag, so the observer below does all the paging and
        // highlighting in one place.
        val controller = HashTagGroupController {
            viewModel.selectedTag.value = it
        }
        val groupList = requireView().findViewById<EpoxyRecyclerView>(ViewIdResources.groupList)
        val subGroup = requireView().findViewById<ViewPager2>(ViewIdResources.subGroup)
        groupList.setController(controller)
        viewModel.tagList.observe(viewLifecycleOwner, Observer { list ->
            controller.groupList = list
            if (list != null && list.isNotEmpty()) {
                // keep every group page alive
                subGroup.offscreenPageLimit = list.size
            }
            // Runs on every tagList emission, including a null list, and replaces all the pages
            // each time.
            subGroup.adapter = HashTagPagerAdapter(this, list)
        })
        viewModel.selectedTag.observe(viewLifecycleOwner, Observer { tag ->
            val list = viewModel.tagList.value
            if (list != null) {
                // The adapter and indexOf both use the tagList value, so the page index matches
                // the tapped group's position in the list.
                subGroup.setCurrentItem(list.indexOf(tag), false)
                controller.currentSelectTag = tag
            }
        })
        // pages are switched only through the group list
        subGroup.isUserInputEnabled = false
        // This runs after both observers are registered, so the loaded groups reach them.
        viewModel.requestGroup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131493003, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls requireView, so it can only run once the view exists.
        initView()
    }

    companion object
}
