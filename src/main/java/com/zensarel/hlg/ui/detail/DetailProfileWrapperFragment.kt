/*
 * Shows the profile of the author of whichever feed the shared view model marks as current. Each
 * feedTip change looks up that feed and swaps a new ProfileFragment into profile_container.
 */
package com.zensarel.hlg.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.detail.pager.DetailListViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

@Route(path = "/app/detail/profile/wrapper")
class DetailProfileWrapperFragment : Fragment() {
    /**
     * Taken from the activity's store, so it is the same instance DetailWrapperFragment updates,
     * and its feedTip changes reach this fragment.
     */
    private val viewModel: DetailListViewModel by createViewModelLazy(DetailListViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

    private fun observeCurrentFeed() {
        viewModel.requireParentViewModel().feedTip.observe(viewLifecycleOwner) { feedId ->
            val feed = viewModel.feeds.find { it.itemId == feedId }
            feed?.let {
                // Each matching change commits a fresh ProfileFragment, even when the author is
                // the same.
                childFragmentManager.beginTransaction().replace(R.id.profile_container, ProfileFragment.newInstance(it.author.userId)).commit()
            }
        }
    }

    companion object;
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view lifecycle and stops when the view is destroyed.
        observeCurrentFeed()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
