/*
 * Shows a user's profile screen: an Epoxy-built header list, a collapsing app bar, a top tab strip
 * bound to a pager of feed tabs, and a charge button. onViewCreated wires each part, and data
 * moves through view models scoped to the activity. The author LiveData drives the header, name
 * and follow button. Flags on the tab view model (refreshing, loadFailed, error, result, visible,
 * empty) act as signals that trigger feed requests, app bar expansion or the refresh gesture's
 * enabled state. The skipAuthorRefresh field links the charge result observer to updateAuthor.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.debug.DebugDialog
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation

import app.api.ProfileApi
import app.common.DisplayUtils as DisplayUtils2
import app.common.ProfileManager
import app.stats.AnalyticsTracker
import app.detail.pager.DetailListViewModel
import app.main.content.profile.ProfileViewModel
import app.feed.epoxy.models.ProfileViewModel as ProfileViewModel2
import app.feed.epoxy.models.ProfileTabAdapter as TabPagerAdapter
import app.feed.epoxy.models.ProfileStateViewModel
import app.media.picker.NumberUtils

import kotlin.math.abs

/**
 * Registered under the same path that newInstance builds, so the router creates this class, and
 * its injector fills userId and homeProfile in onCreate.
 */
@Route(path = "/app/profile/guest")
class ProfileFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    companion object {
        // Builds the fragment through the router, passing both values as extras; navigation's
        // result is cast, so a result that is not a Fragment throws ClassCastException.
        fun newInstance(userId: String, homeProfile: Boolean = false): Fragment {
            val fragment = ARouter.getInstance().build("/app/profile/guest")
                .withString("user_id", userId)
                .withBoolean("home_profile", homeProfile)
                .navigation()
            return fragment as Fragment
        }
    }

    /**
     * Filled from the "user_id" argument by the injector in onCreate; while it is empty,
     * loadFeedPage sends no request.
     */
    @Autowired(name = "user_id") @JvmField
    var userId = ""

    /**
     * True on the signed-in user's own profile. It shows settings instead of back, skips the
     * status bar margin and reloads the feed on profile updates.
     */
    @Autowired(name = "home_profile") @JvmField
    var homeProfile: Boolean = false

    /**
     * Activity-scoped, so tab fragments and other screens of the same activity share these
     * instances and their LiveData values.
     */
    val profileViewModel by activityViewModels<ProfileViewModel2>()
    val profileSharedVm by activityViewModels<ProfileStateViewModel>()
    private val tabViewModel by activityViewModels<ProfileViewModel>()
    private val headerViewModel by activityViewModels<DetailListViewModel>()

    /** Title of the about tab: "me" on the own profile, else by the author's gender. */
    val tabTitle: String
        get() = when {
            homeProfile -> getString(R.string.business_profile_tab_at_me)
            // The author's gender is compared with a localized string resource, so any other
            // value, or a null author, falls through to the "him" title.
            profileViewModel.author.value?.gender == getString(R.string.female) -> getString(R.string.business_profile_tab_at_her)
            else -> getString(R.string.business_profile_tab_at_him)
        }

    /**
     * Makes loadFailed fire only on the first resume; its observer then calls loadFeedPage(0).
     */
    private var firstResume = true
    private var controller = ProfileController()
    private lateinit var vibrator: Vibrator
    private var toast: Toast? = null

    // Set for a local charge update so that author update skips its notification
    private var skipAuthorRefresh = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so userId and homeProfile hold their argument values before any
        // view setup reads them.
        ARouter.getInstance().inject(this)
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131493013, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the header list, stops any vibration and hides any toast still showing so none
        // outlive the view.
        requireView().findViewById<EpoxyRecyclerView>(R.id.profileRecycleView)?.clear()
        vibrator.cancel()
        toast?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Only on the first resume does setting loadFailed trigger a tab 0 request through the
        // observer in setupRefreshAndAppBar; later resumes only send analytics.
        if (firstResume) {
            tabViewModel.loadFailed.value = true
            firstResume = false
        }
        // The own profile is logged as an event; other profiles are logged as a page that carries
        // the user_id.
        if (homeProfile) {
            AnalyticsTracker.trackEvent("MY_PROFILE")
        } else {
            AnalyticsTracker.trackPage(
                "USER_PROFILE",
                Bundle().apply { putString("user_id", userId) }
            )
        }
    }

    /**
     * Observers are attached before loadInitialData sets the requester and sends the first
     * request, so its results reach the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupHeaderButtons()
        setupFeedPager()
        setupRefreshAndAppBar()
        setupTopTabs()
        setupCollapseFade()
        setupChargeButton()
        loadInitialData()
        // Other users' profiles push the refresh layout down by the status bar height; the cast
        // requires its parent to be a RelativeLayout.
        if (!homeProfile) {
            val refreshLayout = requireView().findViewById<View>(R.id.refreshLayout)
            if (refreshLayout != null) {
                val layoutParams = refreshLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = DisplayUtils2.getStatusBarHeight(requireContext())
                refreshLayout.layoutParams = layoutParams
            }
        }
    }

    @SuppressLint("ShowToast")
    private fun setupChargeButton() {
        // The charge button is hidden when the shown profile is the signed-in user's own.
        requireView().findViewById<View>(R.id.chargeLayout).visibility = if (UserManager.getUserId() == userId) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.chargeLayout).setOnClickListener {
            // requireLogin gates the click. Only when it returns true is a charge requested, the
            // animation played and a 100 ms vibration sent.
            if (UserManager.requireLogin()) {
                profileViewModel.requestCharge(0, userId, UserManager.getUserId())
                requireView().findViewById<FeedActionLottieImage>(R.id.chargeImage).also {
                    it.playStart(true)
                }
                vibrator.vibrate(100)
            }
        }
        profileViewModel.chargeResult.observe(viewLifecycleOwner) {
            // setValue dispatches to observers synchronously, so the flag is set first for
            // updateAuthor to skip the tab reload for this local copy.
            if (it.result) {
                val author = profileViewModel.author.value
                if (author != null) {
                    skipAuthorRefresh = true
                    // The author is replaced by a copy whose count comes from updateCount(current,
                    // 2), so the header shows the change without a network reload.
                    profileViewModel.author.value = author.copy(chargeTotalCount = NumberUtils.updateCount(author.chargeTotalCount, 2))
                }
            } else {
               val text = it.text
               if (text != null) {
                  // Any earlier toast is cancelled before a new one is made, so repeated failures
                  // replace the message instead of queueing toasts.
                  toast = if (toast == null) {
                      Toast.makeText(context, text, Toast.LENGTH_SHORT)
                  } else {
                       toast?.cancel()
                      Toast.makeText(context, text, Toast.LENGTH_SHORT)
                  }
                   toast?.show()
               }
            }
        }
        // The same animation file is configured for both states.
        requireView().findViewById<FeedActionLottieImage>(R.id.chargeImage).also {
            it.configure(
                "res_lottie_digged_yellow.json",
                "res_lottie_digged_yellow.json",
                2131230990,
                2131230990
            )
        }
    }


    private fun setupHeaderButtons() {
        // Back shows only on other profiles and settings only on the own one; follow is hidden
        // when the profile is the signed-in user's.
        requireView().findViewById<ImageView>(R.id.profileBack).isVisible = !homeProfile
        requireView().findViewById<ImageView>(R.id.profileSetting).isVisible = homeProfile
        requireView().findViewById<TextView>(R.id.follow).isVisible = UserManager.getUserId() != userId
        requireView().findViewById<AppCompatImageView>(R.id.profileBack).setOnClickListener {
            // When the header index is 1, back resets it to 0 instead of leaving the screen; any
            // other value, including null, goes back through the activity.
            val current = headerViewModel.currentIndexLiveData.value
            if (current == 1) {
                headerViewModel.currentIndexLiveData.value = 0
            } else {
                activity?.onBackPressed()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.profileSetting).setOnClickListener {
            ARouter.getInstance().build("/app/setting").navigation()
        }
    }

    private fun setupFeedPager() {
        // Tabs come from the view model, so the strip and the pager share one list and one order.
        val adapter = TabPagerAdapter(profileViewModel.tabs, userId, homeProfile, childFragmentManager)
        requireView().findViewById<FixedViewPager>(R.id.profileFeedLayout).adapter = adapter
        adapter.updateTabs(profileViewModel.tabs)
        requireView().findViewById<FixedViewPager>(R.id.profileFeedLayout).overScrollMode = View.OVER_SCROLL_NEVER
        requireView().findViewById<FixedViewPager>(R.id.profileFeedLayout).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // visible is true while the pager is dragged or settling; the observer in
                // setupRefreshAndAppBar then disables pull-to-refresh so horizontal swipes do not
                // start a refresh.
                tabViewModel.visible.value = state != ViewPager.SCROLL_STATE_IDLE
            }

        })
        tabViewModel.tabIndex.observe(viewLifecycleOwner) {
            // Index 0 selects the published route; every other index selects collected.
            val indexToPath = when (it) {
                0 -> "/app/main/content/profile/published"
                else -> "/app/main/content/profile/collected"
            }
            requireView().findViewById<TopNavigation>(R.id.profileTopTabLayout).selectRoute(indexToPath)
        }
    }



    private fun setupRecyclerView() {
        // If the author is null, the dialog gets an empty info string and the user id text "null",
        // since toString on a null value yields that.
        controller.debugListener = {
            DebugDialog(
                requireView().findViewById<EpoxyRecyclerView>(R.id.profileRecycleView).context,
                profileViewModel.author.value?.clientDebugInfo() ?: "",
                "",
                profileViewModel.author.value?.userId.toString(),
                2
            )
                .show()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.profileRecycleView).also {
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // No item animator, so rebuilt header models replace old ones without change
            // animations.
            it.itemAnimator = null
            it.setControllerAndBuildModels(controller)
        }

        profileViewModel.author.observe(viewLifecycleOwner) {
            updateAuthor(it)
        }

        // Shared profile data replaces the author only when it belongs to this userId; null or
        // other users' data is ignored.
        ProfileManager.profileData.observe(viewLifecycleOwner) {
            if (it?.userId == userId) {
                profileViewModel.author.value = it
            }
        }

        // Every error emission shows the same generic network message; the emitted text itself is
        // not shown.
        profileViewModel.errorText.observe(viewLifecycleOwner) {
            context?.let {
                Toast.makeText(it, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupRefreshAndAppBar() {
        profileViewModel.loadingPrimary.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = it
        }
        // Pulling sets refreshing, whose observer below requests tab 1.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            tabViewModel.refreshing.value = true
        }
        if (homeProfile) {
            // Only the own profile reloads tab 1 when the shared profile reports an update.
            ProfileManager.profileUpdated.observe(viewLifecycleOwner) {
                loadFeedPage(1)
            }
        }
        tabViewModel.refreshing.observe(viewLifecycleOwner) {
            loadFeedPage(tab = 1)
        }
        tabViewModel.loadFailed.observe(viewLifecycleOwner) {
            loadFeedPage(tab = 0)
        }
        // Tapping the name sets error, whose observer below expands the app bar; result collapses
        // it.
        requireView().findViewById<AppCompatTextView>(R.id.profileHeadName).setOnClickListener {
            tabViewModel.error.value = true
        }
        tabViewModel.error.observe(viewLifecycleOwner) {
            requireView().findViewById<AppBarLayout>(R.id.profileBarLayout).setExpanded(true, true)
        }
        tabViewModel.result.observe(viewLifecycleOwner) {
            requireView().findViewById<AppBarLayout>(R.id.profileBarLayout).setExpanded(false, true)
        }
        // Both listeners below capture these. Refresh is enabled only when the bar is fully
        // expanded and the pager is idle: offset 0 with an idle pager enables it, while offset -40
        // or a drag disables it.
        var expand = true
        var visible = false
        tabViewModel.visible.observe(viewLifecycleOwner) {
            visible = it
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.run {
                isEnabled = expand && !visible
            }
        }
        requireView().findViewById<AppBarLayout>(R.id.profileBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                expand = offset >= 0
                val ref = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                ref?.run {
                    isEnabled = expand && !visible
                }
            }
        })
    }

    private fun loadInitialData() {
        // The requester reads userId when it is invoked, not when it is set.
        profileViewModel.profileRequester = {
            ProfileApi.instance.getProfileDetail(userId)
        }
        loadFeedPage(0)
    }

    private fun loadFeedPage(tab: Int) {
        // An empty userId makes every request path a no-op.
        if (userId.isNotEmpty()) {
            profileViewModel.requestData(tab)
        }
    }



    private fun setupTopTabs() {
        requireView().findViewById<TopNavigation>(R.id.profileTopTabLayout).also {
            // Existing tabs are removed first so that running this again does not duplicate them.
            it.removeAllViews()
            profileViewModel.tabs.forEach { config ->
                it.addTab(config) {
                    profileViewModel.selectedTabPath.value = config.route
                }
            }
            // Binding the pager keeps tab selection and page position in step.
            it.bindViewPager2 = requireView().findViewById(R.id.profileFeedLayout)
        }
    }

    private fun updateAuthor(author: Author) {
        controller.author = author
        requireView().findViewById<TextView>(R.id.profileHeadName).text = author.nickName
        requireView().findViewById<FollowButton>(R.id.follow).setFollowUser(userId)
        // The flag is consumed by the one author update that follows a successful charge.
        if (skipAuthorRefresh) {
            skipAuthorRefresh = false
        } else {
            // Every other author update sets empty, signalling observers of the tab view model.
            tabViewModel.empty.value = true
        }
    }

    private fun setupCollapseFade() {
        requireView().findViewById<AppBarLayout>(R.id.profileBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                appBarLayout?.let {
                    // Offset runs from 0 when expanded to -totalScrollRange when collapsed, so
                    // alpha rises from 0 to 1; a range of 300 at offset -150 gives 0.5.
                    val alpha = abs(1f * offset) / appBarLayout.totalScrollRange // From 0 to 1
                    for (v in listOf<View?>(requireView().findViewById(R.id.profileHeadName), requireView().findViewById(
                        R.id.follow
                    ))) {
                        v?.alpha = alpha
                        // Fully transparent views stop taking clicks, so the hidden name and
                        // follow button cannot be tapped.
                        v?.isClickable = alpha != 0f
                    }
                }
            }
        })
    }
}
