/*
 * Shows a user's About page: author details at the top and a two-column grid of groups built by an
 * AboutGroupController. onCreateView reads the user id and flags from the fragment arguments
 * before onViewCreated sets up the grid and observers. Each resume calls requestAboutGroupList and
 * loadProfile on the fragment-scoped view model. Updates come back through observers that receive
 * this fragment, and the activity-scoped showLoginHint value decides whether the grid may scroll
 * vertically.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

import app.resources.ids.ViewIds
import app.api.ProfileApi
import app.feed.epoxy.models.AboutAuthorObserver
import app.feed.epoxy.models.AboutGroupEmptyObserver
import app.feed.epoxy.models.AboutGroupViewModel
import app.feed.epoxy.models.AboutHashTagListObserver
import app.feed.epoxy.models.AboutLoginObserver
import app.feed.epoxy.models.AboutScrollLockObserver
import app.shared.core.ui.profile.about.parts.FindGroupClickListener
import app.feed.epoxy.models.PagerItemSpacingDecoration
import app.feed.epoxy.models.ProfileStateViewModel

/**
 * Registered with ARouter under this path, so it can be created from the path string rather than
 * by class.
 */
@Route(path = "/app/main/content/profile/about")
class AboutFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Scoped to this fragment, so each AboutFragment has its own instance, kept across
     * configuration changes.
     */
    val profileViewModel by viewModels<AboutGroupViewModel>()
    /**
     * Scoped to the activity, so other fragments of the activity that use activityViewModels get
     * this same instance.
     */
    val sharedViewModel by activityViewModels<ProfileStateViewModel>()

    /**
     * Created with the fragment, not the view, so it outlives a destroyed view; initRecyclerView
     * clears its data each time a new view is set up.
     */
    val groupController = AboutGroupController()

    var userId: String = ""
    var fromCollected: Boolean = false
    var homeProfile: Boolean = false
    var showFooter = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Arguments are read here because onCreateView runs before onViewCreated and onResume,
        // which both use userId.
        parseArguments()
        // container only supplies layout params; attachToRoot is false because the fragment
        // manager adds the returned view itself.
        return inflater.inflate(2131493230, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so these requests repeat each time the
        // fragment returns to the foreground.
        profileViewModel.requestAboutGroupList(0, userId)
        // Assigned before loadProfile is called; the lambda reads userId only when it runs.
        profileViewModel.profileRequest = {
            ProfileApi.instance.getProfileDetail(userId)
        }
        profileViewModel.loadProfile()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewModels()
        initFindGroupButton()
    }

    private fun initFindGroupButton() {
        val btn = requireView().findViewById<AppCompatTextView>(ViewIds.aboutFindGroupTv)
        btn.setOnClickListener(FindGroupClickListener)
    }

    private fun observeViewModels() {
        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again for each new view.
        profileViewModel.author.observe(viewLifecycleOwner, AboutAuthorObserver(this))
        profileViewModel.hashTagInfo.observe(viewLifecycleOwner, AboutGroupEmptyObserver(this))
        profileViewModel.aboutGroupList.observe(viewLifecycleOwner, AboutHashTagListObserver(this))
        profileViewModel.loading.observe(viewLifecycleOwner, AboutLoginObserver(this))
        sharedViewModel.showLoginHint.observe(viewLifecycleOwner, AboutScrollLockObserver(this))
    }

    fun initRecyclerView() {
        val pager = requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.aboutRecyclerView)!!
        // The layout manager reads showLoginHint on every scroll check, so vertical scrolling
        // turns on and off as the value changes; null or false blocks it, and horizontal scrolling
        // is always off.
        pager.layoutManager = object : GridLayoutManager(pager.context, 2) {
            override fun canScrollVertically() =
                sharedViewModel.showLoginHint.value == true
            override fun canScrollHorizontally() = false
        }
        pager.overScrollMode = View.OVER_SCROLL_NEVER
        pager.addItemDecoration(PagerItemSpacingDecoration(pager))
        // With no item animator, rows change without change animations when models are rebuilt.
        pager.itemAnimator = null
        // Each setter requests a model build; null data builds no models, so the grid starts empty
        // until a list is set.
        groupController.data = null
        groupController.currentUserId = userId
        pager.setController(groupController)
    }

    /**
     * Locale, school and hlgId follow one rule: null or empty hides both icon and text, anything
     * else shows both and sets the text, so views hidden for one author are shown again for the
     * next.
     */
    fun bindAuthor(author: Author) {
                this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutMeBasic).visibility = View.VISIBLE
                if (author.locale.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutLocateImage).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutLocateTv).visibility = View.GONE

                } else {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutLocateImage).visibility = View.VISIBLE
                    // The string resource is compiled as a regular expression, so its special
                    // characters act as pattern syntax, and replace removes every match rather
                    // than only the first.
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutLocateTv).visibility = View.VISIBLE
                    // The locale is shown with the parts matching the region pattern removed
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutLocateTv)
                        .setText(
                            author.locale.replace(
                                this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutLocateTv).context.getString(
                                    2131820581
                                ).toRegex(), ""
                            )
                        )
                }
                if (author.school.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutSchoolImage).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutSchoolTv).visibility = View.GONE

                } else {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutSchoolImage).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutSchoolTv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutSchoolTv)
                        .setText(author.school)
                }
                if (author.hlgId.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutHlgImage).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutHlgTv).visibility = View.GONE

                } else {
                    requireView().findViewById<AppCompatImageView>(ViewIds.aboutHlgImage).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutHlgTv).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutHlgTv)
                        .setText(author.hlgId)
                }
                // The title depends on the profile type and the author's gender
                if (homeProfile) {
                    // homeProfile is checked first, so a home profile gets this title whatever the
                    // author's gender.
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle)
                        .setText(this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                            2131820580
                        ))
                } else if (author.gender == this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                        2131823039
                    )
                ) {
                    // Gender is matched against string resources by exact, case-sensitive
                    // equality; null or any other value falls through to the last branch.
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).text =
                        this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                            2131820578
                        )
                } else if (author.gender == this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                        2131823028
                    )
                ) {
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).text =
                        this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                            2131820582
                        )
                } else {
                    requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).text =
                        this.requireView().findViewById<AppCompatTextView>(ViewIds.aboutAddGroupTitle).context.getString(
                            2131820583
                        )
                }
        // Set on every bind, home profiles included; the setter triggers a rebuild so the footer
        // model receives the new gender.
        groupController.gender = author.gender

    }

    /**
     * Without arguments the fields keep their defaults; a missing user_id gives an empty string,
     * because of the default passed to getString.
     */
    private fun parseArguments() {
        arguments?.let {
            val passInUserId = it.getString("user_id", "")
            userId = passInUserId
            fromCollected = it.getBoolean("from_collected", false)
            homeProfile = it.getBoolean("home_profile", false)
        }
    }

    companion object

}
