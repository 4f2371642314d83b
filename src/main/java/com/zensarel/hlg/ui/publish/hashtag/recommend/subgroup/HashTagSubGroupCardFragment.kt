/*
 * Shows the paged tags of the one group that ARouter injects into group. Pages come from this
 * fragment's own view model. A tapped tag goes into a view model scoped to the activity, which
 * other fragments of that activity can also read. A scroll listener asks for the next page as the
 * user nears the end of the list.
 */
package com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ViewIds as ViewIdResources
import app.publish.hashtag.listeners.HashTagAddViewModel as HashTagSelectionViewModel
import app.hashtag.subgroup.SubGroupCardViewModel as HashTagSubGroupCardViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.hashtag.HashTag

@Route(path = "/app/publish/hash_tag_add/recommend/sub_group")
class HashTagSubGroupCardFragment : Fragment() {

    /**
     * ARouter injects this field when inject runs in onCreate, matching the "TAG_GROUP" key.
     */
    @JvmField
    @Autowired(name = "TAG_GROUP")
    var group: HashTag? = null

    private val viewModel by viewModels<HashTagSubGroupCardViewModel>()

    /**
     * This view model is scoped to the activity, so the tag chosen here is visible outside this
     * fragment.
     */
    private val selectionViewModel by activityViewModels<HashTagSelectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject must run before onViewCreated reads group; if it doesn't, requestSubGroup
        // receives null.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131493005, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = HashTagSubGroupController {
            selectionViewModel.tagLiveData.value = it
        }
        val subGroup = view.findViewById<EpoxyRecyclerView>(ViewIdResources.subGroup)
        subGroup.setController(controller)
        val layoutManager = LinearLayoutManager(activity)
        subGroup.layoutManager = layoutManager
        viewModel.subGroups.observe(viewLifecycleOwner, Observer { list ->
            controller.setData(list, selectionViewModel.selectedTag)
        })
        subGroup.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll state change, not once per gesture.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val list = viewModel.subGroups.value
                // load the next page when close to the end of the list
                if (lastVisiblePosition > (list?.size ?: 0) - viewModel.loadedCount / 2 ||
                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                ) {
                    viewModel.requestSubGroup(group)
                }
            }
        })
        // Requests the first page after the listener is attached.
        viewModel.requestSubGroup(group)
    }

    companion object
}
