/*
 * Shows a list of school names with pull-to-refresh and a text field, and saves the tapped school
 * to the profile through EditProfileViewModel. onCreate clears the view model's list, city and
 * controller data, wires the refresh, scroll, text and click listeners from app.profile.listeners,
 * and then registers observers that push view-model state into the page and
 * ChooseSchoolController. A tap on a school row runs the controller's selectedSchoolNameListener,
 * which shows the loading dialog and calls editProfile. A touch outside a focused EditText hides
 * the soft keyboard before normal dispatch.
 */
package com.zensarel.hlg.ui.profile

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.listeners.ChooseSchoolDataObserver
import app.profile.listeners.ChooseSchoolHasMoreObserver
import app.profile.listeners.ChooseSchoolToastObserver
import app.profile.listeners.ChooseSchoolVisibilityObserver
import app.profile.listeners.ClearSearchClickListener
import app.profile.listeners.EditProfileViewModel
import app.profile.listeners.SchoolBackClickListener
import app.profile.listeners.SchoolListScrollListener
import app.profile.listeners.SchoolListStateObserver
import app.profile.listeners.SchoolRefreshListener
import app.profile.listeners.SchoolRefreshingObserver
import app.profile.listeners.SchoolSaveObserver
import app.profile.listeners.SchoolSearchObserver
import app.profile.listeners.SchoolSearchTextWatcher
import app.profile.listeners.SchoolToastObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import g.c.a.b as b_2

/**
 * 选择学校页面
 */
@Route(path = "/app/profile/chooseSchool")
class ChooseSchoolActivity : FragmentActivity() {

    /**
     * Built on first access. The branch is picked by the runtime type of builder.a(), and each
     * branch ends in get(EditProfileViewModel::class.java). A type matching none of the three
     * branches throws NoWhenBranchMatchedException.
     */
    val viewModel: EditProfileViewModel by lazy {
        val builder = b_2.a(this as Any).a(g.c.a.e.a(this))
        val model: ViewModel = when (builder.a()) {
            is g.c.a.e.c -> {
                val owner = builder.a() as g.c.a.e.c
                b_2.a(owner).a(owner.a(), null).get(EditProfileViewModel::class.java)
            }
            is g.c.a.e.a -> {
                val owner = builder.a() as g.c.a.e.a
                b_2.a(owner).a(EditProfileViewModel::class.java, owner.a(), null)
                    .get(EditProfileViewModel::class.java)
            }
            is g.c.a.e.b -> {
                b_2.a(builder.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)
                    .get(EditProfileViewModel::class.java)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        model as EditProfileViewModel
    }
    val controller = ChooseSchoolController()

    /**
     * Becomes true on the first school tap; nothing in this class sets it back to false.
     */
    var schoolSelected = false

    /**
     * Created on first use, so the isShowing check in dismissLoadingDialog can construct the
     * dialog before it is ever shown.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(this, getString(R.string.edit_profile_progress), false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // isTouchOutsideEditText returns true only for a non-null EditText, so the !! on view
            // cannot fail here.
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view!!.windowToken)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_school)

        findViewById<AppCompatEditText>(R.id.chooseSchoolEtName).requestFocus()

        // The first page is requested with an empty string before selectedCity is reset below. The
        // retry handler instead reloads page 1 with the current selectedCity, and does nothing
        // while that value is null.
        viewModel.requestSchoolList(1, "")
        findViewById<NetWorkErrorView>(R.id.errorContainer).setTryAgain {
            viewModel.selectedCity.value?.let {
                viewModel.requestSchoolList(1, it)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(SchoolRefreshListener(this))

        val listenerRecyclerView = findViewById<EpoxyRecyclerView>(R.id.chooseSchoolRecyclerView)
        // The same LinearLayoutManager instance is handed to SchoolListScrollListener, so the
        // listener reads positions from the list's own layout.
        val layoutManager = LinearLayoutManager(this)
        listenerRecyclerView.apply {
            this.layoutManager = layoutManager
            overScrollMode = View.OVER_SCROLL_NEVER
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
        }
        // Leftover values are cleared before the observers below are registered. Once started,
        // those observers therefore see a null list and an empty city rather than whatever the
        // view model held before.
        controller.data = null
        viewModel.schoolList.value = null
        viewModel.selectedCity.value = ""
        listenerRecyclerView.setController(controller)
        listenerRecyclerView.addOnScrollListener(SchoolListScrollListener(layoutManager, this))

        findViewById<AppCompatEditText>(R.id.chooseSchoolEtName).addTextChangedListener(SchoolSearchTextWatcher(this))

        // 观察状态
        viewModel.selectedCity.observe(this, SchoolSearchObserver(this))
        viewModel.listEnded.observe(this, ChooseSchoolVisibilityObserver(this))
        viewModel.schoolList.observe(this, ChooseSchoolDataObserver(this))
        viewModel.errorMessage.observe(this, ChooseSchoolToastObserver(this))
        viewModel.hasMore.observe(this, ChooseSchoolHasMoreObserver(this))

        // The selected name goes into regionName and is sent as description. The page stays
        // until profileSaved (SchoolSaveObserver) closes it or errorMessage dismisses the dialog.
        controller.selectedSchoolNameListener = {
            schoolSelected = true
            loadingDialog.show()
            viewModel.regionName.value = it
            viewModel.listEnded.value = true
            viewModel.editProfile(schoolNameStr = it)
        }

        findViewById<AppCompatImageView>(R.id.chooseSchoolBack).setOnClickListener(SchoolBackClickListener(this))
        findViewById<AppCompatTextView>(R.id.temporaryNoSelect)
            .setOnClickListener(ClearSearchClickListener(this))

        // 学校数据观察者
        viewModel.refreshing.observe(this, SchoolRefreshingObserver(this))
        viewModel.feedState.observe(this, SchoolListStateObserver(this))
        // errorMessage has two observers, ChooseSchoolToastObserver above and SchoolToastObserver
        // below, and LiveData notifies both for each new value.
        viewModel.profileSaved.observe(this, SchoolSaveObserver(this))
        // 学校错误信息观察者
        viewModel.errorMessage.observe(this, SchoolToastObserver(this))
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls do nothing after the first.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * A null token, as when nothing has focus, makes this a no-op. HIDE_NOT_ALWAYS leaves a
     * keyboard that was opened with SHOW_FORCED on screen.
     */
    fun hideKeyboard(windowToken: IBinder?) {
        if (windowToken != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Returns false when the focused view is null or is not an EditText.
     */
    fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width

            // The window bounds are compared with the event's x and y using strict inequalities,
            // so a touch exactly on an edge counts as outside. For example, with left 0 and width
            // 100, x 100 is outside and x 50 is inside.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    companion object {
        fun navigateToChooseSchool() {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/profile/chooseSchool").navigation()
        }
    }
}
