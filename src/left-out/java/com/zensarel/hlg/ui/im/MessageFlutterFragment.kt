/*
 * Hosts the message page as a child NeptuneFragment below a spacer sized to the status bar. It
 * listens for sheet actions on the shared SheetActionBus while the view lives. Each resume logs a
 * page event and then either starts login or initialises IM. showSheet rebuilds an action sheet
 * with a one- or two-item menu, and showHlgDialog builds a confirm dialog whose confirm handler
 * gets the action string.
 */
package com.zensarel.hlg.ui.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwai.neptune.NeptuneFragment
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.base.PageResumeHelper
import com.zensarel.hlg.base.ScreenUtil
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.base.im.ImHelper
import com.zensarel.hlg.base.log.EventLogger
import com.zensarel.hlg.base.page.PageSource
import com.zensarel.hlg.ui.components.dialog.HlgDialog
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog
import com.zensarel.hlg.ui.main.MainViewModel

@Route(path = "/app/main/content/message")
class MessageFlutterFragment : Fragment() {

    private lateinit var fragment: NeptuneFragment

    /**
     * Holds at most one sheet; showSheet dismisses and clears the previous one before building the
     * next.
     */
    private var sheetDialog: HlgSheetDialog? = null

    private val viewModel: MainViewModel by activityViewModels()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared value means an observer registered later, such as a new instance of
        // this fragment, is not handed this fragment's last action again.
        SheetActionBus.action.value = null
    }

    override fun onResume() {
        super.onResume()
        PageResumeHelper.onResume(requireContext())
        if (PageSource.current != "push") {
            PageSource.current = "NEWS"
        }
        // login_state is logged as the text true or false from UserManager.isLogin().
        EventLogger.logEvent(
            "NEWS", "822945", Bundle().apply { putString("login_state", UserManager.isLogin().toString()) }
        )
        // Checked on every resume, so returning while logged out starts login again, and each
        // logged-in resume calls ImHelper.init.
        if (!UserManager.isLogin()) {
            UserManager.login(parentFragmentManager, LoginResultListener(this))
        } else {
            ImHelper.init(requireActivity())
        }
        PageSource.current = "NEWS"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131493230, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spacer's height becomes the status bar height, or 0 when the fragment has no
        // context; assigning layoutParams back makes the view lay out again.
        requireView().apply {
            (findViewById<Space>(R.id.statusBarSpace).layoutParams as LinearLayout.LayoutParams).let { layoutParams ->
                layoutParams.height =
                    this@MessageFlutterFragment.context?.let { ScreenUtil.getStatusBarHeight(it) } ?: 0
                findViewById<Space>(R.id.statusBarSpace).layoutParams = layoutParams
            }
        }

        fragment = NeptuneFragment.withUrl("/app/main/content/message").apply {
            a("1")
        }.build<NeptuneFragment>()
        // host the flutter message page
        childFragmentManager.beginTransaction().also {
            it.replace(R.id.neptune_layout, fragment)
            it.commit()
        }

        // Observing with viewLifecycleOwner ties the subscription to this view, so it stops when
        // the view is destroyed.
        SheetActionBus.action.observe(viewLifecycleOwner, SheetActionObserver(this))
    }

    private fun showSheet(actionString: String) {
        if (sheetDialog != null) {
            sheetDialog?.dismiss()
            sheetDialog = null
        }

        // Only the exact string show gets the two-item delete/exit menu with
        // SessionMenuClickListener; any other action, such as showConversation, gets delete alone
        // with ConversationMenuClickListener.
        val list =
            if (actionString == "show") arrayListOf(
                MainAppLike.app.getString(R.string.hlg_menu_delete),
                MainAppLike.app.getString(R.string.hlg_menu_exit),
            ) else arrayListOf(MainAppLike.app.getString(R.string.hlg_menu_delete))
        val call = if (actionString == "show") SessionMenuClickListener(this) else ConversationMenuClickListener(
            this
        )

        sheetDialog = HlgSheetDialog(
            requireActivity(), list,
            call, SheetCancelListener(),
            cancelable = true
        )
        // For an action outside these four strings the new dialog is stored but neither shown nor
        // dismissed.
        when (actionString) {
            "show" -> sheetDialog?.show()
            "dismiss" -> sheetDialog?.dismiss()
            "showConversation" -> sheetDialog?.show()
            "dismissConversation" -> sheetDialog?.dismiss()
        }
    }

    private fun showHlgDialog(
        activity: FragmentActivity, title: String, message: String, actionStr: String
    ) {
        // Title and message use the same colour resource, the cancel text colour is passed as 0,
        // and the confirm listener receives actionStr and the activity.
        val mPopup = HlgDialog(
            activity,
            title,
            message,
            actionStr,
            titleColor = ContextCompat.getColor(activity, 2131099795),
            confirmTextColor = ContextCompat.getColor(activity, 2131101684),
            messageColor = ContextCompat.getColor(activity, 2131099795),
            cancelTextColor = 0,
            confirmBackgroundColor = ContextCompat.getColor(activity, 2131101689),
            onConfirm = DialogConfirmListener(actionStr, activity),
            onCancel = DialogCancelListener()
        )
        mPopup.show()
    }

    companion object
}
