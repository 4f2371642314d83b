/*
 * Shows a list of people to pick from and hands the pick back to the caller. The view model loads
 * the list, observers built from this activity react to its LiveData, and AtController renders the
 * rows. Choosing a row serializes that Author to JSON with Moshi, returns it as a RESULT_OK extra
 * under KEY_USER_INFO and finishes the page.
 */
package com.zensarel.hlg.ui.detail.cue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ids.ViewIds
import app.json.MoshiHolder
import app.comment.at.AtScrollListener
import app.comment.at.AtViewModel
import app.comment.at.AuthorObserver
import app.comment.at.AuthorsObserver
import app.comment.at.CloseClickListener
import app.comment.at.FooterVisibilityObserver
import app.comment.at.HasMoreObserver
import app.comment.at.NumObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

@Route(path = "/app/at")
class AtActivity : FragmentActivity() {

    /**
     * The internal accessors let the observer and listener classes reach the private viewModel and
     * controller of a given activity.
     */
    companion object {
        const val KEY_USER_INFO = "userinfo"

        /** The page's list view model, for its observers and scroll listener. */
        internal fun viewModelOf(activity: AtActivity): AtViewModel = activity.viewModel

        /** The page's list controller, for its observers. */
        internal fun controllerOf(activity: AtActivity): AtController = activity.controller
    }

    private val viewModel: AtViewModel by viewModels()
    private val controller = AtController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The layout has to be set before setupViews looks up views by id, or findViewById returns
        // null.
        setContentView(2131492902)
        // Loading starts before the observers are registered, but LiveData still hands its latest
        // value to an observer when it becomes active, so an early result is not lost.
        viewModel.loadList(this, 0)
        setupViews()
    }

    private fun setupViews() {
        viewModel.authorsLiveData.observe(this, AuthorsObserver(this))
        viewModel.numLiveData.observe(this, NumObserver(this))
        viewModel.selectedAuthorLiveData.observe(this, AuthorObserver(this))
        viewModel.loadingLiveData.observe(this, FooterVisibilityObserver(this))
        viewModel.hasMoreLiveData.observe(this, HasMoreObserver(this))

        val recycleViewAtViewPager2 = findViewById<RecycleViewAtViewPager2>(ViewIds.peopleList)
        recycleViewAtViewPager2.apply {
            layoutManager = LinearLayoutManager(this@AtActivity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // With no item animator, list changes from rebuilds appear without change animations.
            itemAnimator = null
            setController(controller)
            // Requests a first build so the list shows its initial rows before any data arrives.
            controller.requestModelBuild()
            addOnScrollListener(AtScrollListener(this, this@AtActivity))
        }

        findViewById<AppCompatTextView>(ViewIds.cancel_button).setOnClickListener(CloseClickListener(this))
        // Assigning the callback also triggers a rebuild through the controller's setter, so rows
        // built earlier receive it.
        controller.selectFriend = { author ->
            val json = MoshiHolder.getMoshi().adapter(Author::class.java).toJson(author)
            this.setResult(Activity.RESULT_OK, Intent().putExtra(AtActivity.KEY_USER_INFO, json))
            finish()
        }
    }

}
