/*
 * Shows the current user's invite screen: it pads the top bar below the status bar, sizes the
 * background image to the screen width, then asks the view model for the user's invitation info.
 * Observed fans and invite cards are handed to an Epoxy controller that rebuilds the list, while
 * the observed load state decides which of the error view, empty view, background and list are
 * visible. Tapping an invite card opens a share dialog, and the error view's retry repeats the
 * request.
 */
package com.zensarel.hlg.ui.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.common.DisplayUtils
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.share.comment.ShareDialogLauncher

class InviteFragment : Fragment() {

    private val userController = InviteUserController()

    /**
     * Scoped to this fragment, so the loaded data survives configuration changes along with the
     * fragment.
     */
    private val viewModel: InviteViewModel by viewModels()

    private fun setupView() {
        // The request starts before the observers below are attached; LiveData hands its latest
        // value to an observer once it becomes active, so an early result is not missed.
        loadInvites()
        requireView().findViewById<EpoxyRecyclerView>(R.id.inviteInfoList).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, each model rebuild swaps rows in place without change
            // animations.
            itemAnimator = null
        }.setController(userController)
        userController.requestModelBuild()

        // The handler receives the tapped InviteCard; activity?.let skips the dialog when the
        // fragment is no longer attached.
        userController.onClick= {
            activity?.let { it1 ->
                ShareDialogLauncher.showInviteDialog(
                    it1.supportFragmentManager,
                    it1,
                    it
                )
            }
        }

        // Assigns the LiveData itself rather than the emitted list; the controller's setter
        // requests a rebuild and buildModels reads the current value, so every emission refreshes
        // the rows even though the same object is reassigned.
        viewModel.fans.observe(viewLifecycleOwner) {
            userController.data = viewModel.fans
        }

        viewModel.inviteCards.observe(viewLifecycleOwner){
            userController.inviteCard = viewModel.inviteCards
        }

        // NORMAL shows only the background and list, EMPTY only the empty view and ERROR only the
        // error view; any other state leaves visibility as it was.
        viewModel.status.observe(viewLifecycleOwner){
            it?.let {
                when(it){
                    LoadState.NORMAL -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                        requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                        requireView().findViewById<AppCompatImageView>(R.id.invitationBg).isVisible = true
                        requireView().findViewById<EpoxyRecyclerView>(R.id.inviteInfoList).isVisible = true
                    }
                    LoadState.EMPTY -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                        requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = true
                        requireView().findViewById<AppCompatImageView>(R.id.invitationBg).isVisible = false
                        requireView().findViewById<EpoxyRecyclerView>(R.id.inviteInfoList).isVisible = false
                    }
                    LoadState.ERROR -> {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = true
                        requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                        requireView().findViewById<AppCompatImageView>(R.id.invitationBg).isVisible = false
                        requireView().findViewById<EpoxyRecyclerView>(R.id.inviteInfoList).isVisible = false
                    }
                    else -> {
                    }
                }
            }
        }

        // Retry repeats the same request, and the status observer then updates the views from
        // whatever state follows.
        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).setTryAgain(){
            loadInvites()
        }
    }

    private fun loadInvites(){
        viewModel.requestInvitationInfo(UserManager.getUserId())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.usercenter_user_center_invite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val height = DisplayUtils.getStatusBarHeight(view.context)
        // The cast requires settingBar's parent to be a LinearLayout; a top margin equal to the
        // status bar height keeps the bar clear of the transparent status bar set by
        // InviteActivity.
        val params =  view.findViewById<LinearLayout>(R.id.settingBar).layoutParams
        (params as LinearLayout.LayoutParams).topMargin = height
        view.findViewById<LinearLayout>(R.id.settingBar).layoutParams = params
        val screenWidth = DisplayUtils.getScreenWidth(view.context)
        val view2 =  view.findViewById<AppCompatImageView>(R.id.invitationBg)
        val params2 = view2.layoutParams as (FrameLayout.LayoutParams)
        // the background spans the screen width at a 3:4 aspect ratio
        params2.height=(screenWidth * 1.3333334F).toInt()
        params2.width=screenWidth
        // Reassigning the params makes the new size take effect at the next layout pass.
        view2.layoutParams = params2
        view.findViewById<AppCompatImageView>(R.id.settingBack).setOnClickListener {
            activity?.onBackPressed()
        }
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
