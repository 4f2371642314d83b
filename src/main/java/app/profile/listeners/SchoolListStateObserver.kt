/*
 * Maps each list state to which of three views is visible: the error view, the school recycler
 * view and the empty placeholder. NORMAL shows only the list, and EMPTY shows only the
 * placeholder. ERROR shows the error view only when no schools are loaded; otherwise it leaves the
 * views as they are and shows a toast. Other states and null change nothing.
 */
package app.profile.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 监听页面状态变化
class SchoolListStateObserver(val activity: ChooseSchoolActivity) : Observer<FeedListState> {
    override fun onChanged(it: FeedListState?) {
        it?.let {
            when (it){
                FeedListState.NORMAL -> {
                    activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    activity.findViewById<EpoxyRecyclerView>(ViewIds.chooseSchoolRecyclerView).visibility = View.VISIBLE
                    activity.findViewById<LinearLayout>(ViewIds.emptyImage).visibility = View.GONE
                }
                FeedListState.EMPTY -> {
                    activity.findViewById<EpoxyRecyclerView>(ViewIds.chooseSchoolRecyclerView).visibility = View.GONE
                    activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    activity.findViewById<LinearLayout>(ViewIds.emptyImage).visibility = View.VISIBLE
                }
                FeedListState.ERROR -> {
                    // An error while schools are already loaded leaves them on screen; only an
                    // empty or missing list gives way to the full-page error view.
                    if (activity.viewModel.schoolList.value.isNullOrEmpty()){
                        activity.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                        activity.findViewById<EpoxyRecyclerView>(ViewIds.chooseSchoolRecyclerView).visibility = View.GONE
                        activity.findViewById<LinearLayout>(ViewIds.emptyImage).visibility = View.GONE
                    }else{
                        Toast.makeText(activity,2131823051,Toast.LENGTH_SHORT).show()
                    }
                }
                else -> Unit
            }
        }
    }
}
