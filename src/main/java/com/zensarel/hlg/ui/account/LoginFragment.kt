/*
 * Builds the phone-number login screen: a status-bar spacer, agreement text with clickable links,
 * an animated background, phone entry, SMS and WeChat login, and a skip or close control chosen by
 * visitor state. State lives in the activity-scoped LoginViewModel, so it is shared with the host
 * activity and other login pages. Listener classes in app.account.login reach the fragment's start
 * time, loading dialog and agreement check through the companion. Views are looked up by id on
 * every use, so handlers only work while the view exists.
 */
package com.zensarel.hlg.ui.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.resources.ids.ViewIds as ViewIdResources
import app.common.DisplayUtils
import app.common.LoginAgreementText as LoginAgreementHelper
import app.account.login.LoginBackPressCallback
import app.account.login.LoginDialogObserver
import app.account.login.LoginViewModel
import app.account.login.PhoneTextWatcher
import app.account.login.SmsNavigateListener
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class LoginFragment :Fragment(){
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Scoped to the activity, so this is the same instance LoginActivity writes verifyToken to.
     */
    internal val viewModel:LoginViewModel by activityViewModels()
    /**
     * Null until loadingDialogOf first creates it.
     */
    var loadingDialog : HlgLoadingDialog?=null
    /** When the code screen was last opened, so a second tap within 300 ms is ignored. */
    private var startTime = 0L

    // What the listeners split out of this class (app.account.login) reach of it.
    companion object {
        /** False (after a toast) while the agreement must be accepted and is not. */
        fun isLoginAllowed(fragment: LoginFragment): Boolean {
            // When the agreement is not required, login is allowed whatever agreeChecked holds.
            return if (fragment.viewModel.isAgreementRequired && !fragment.viewModel.agreeChecked) {
                ToastUtils.show(fragment.requireContext(), fragment.requireContext().getString(R.string.please_read_and_agree))
                false
            } else {
                true
            }
        }

        /** The loading dialog of [fragment], made on first use. */
        fun loadingDialogOf(fragment: LoginFragment): HlgLoadingDialog {
            // Later calls reuse the stored dialog, so showing and dismissing act on the same
            // instance.
            return fragment.loadingDialog ?: HlgLoadingDialog(fragment.requireContext()).also { fragment.loadingDialog = it }
        }

        /**
         * Getter and setter for the private start time used by the SMS listener's repeat-tap
         * guard.
         */
        fun getStartTime(fragment: LoginFragment): Long = fragment.startTime

        fun setStartTime(fragment: LoginFragment, time: Long) {
            fragment.startTime = time
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login,container,false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<FeedActionLottieImage>(ViewIdResources.lottieBg)?.clearAnimation()
        // The view?. check skips this when there is no view; otherwise every ClickableSpan is
        // removed and the stripped text set back, so the text no longer carries its click
        // handlers.
        if (view?.findViewById<AppCompatTextView>(ViewIdResources.agreement)?.text is SpannableString) {
            val s = requireView().findViewById<AppCompatTextView>(ViewIdResources.agreement).text as SpannableString
            val spans = s.getSpans(0, s.length, ClickableSpan::class.java)
            spans.forEach {
                s.removeSpan(it)
            }
            requireView().findViewById<AppCompatTextView>(ViewIdResources.agreement).text = s
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because initViews needs requireView() to return the created view.
        initViews()
        // Tied to viewLifecycleOwner, so it goes with the view and is not stacked on recreation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, LoginBackPressCallback(this, true))
    }

    private fun initViews() {
        // Sizes the spacer to the status-bar height, as LoginActivity makes the status bar
        // transparent; the height is 0 without a context. The cast needs the spacer's parent to be
        // a LinearLayout.
        requireView().findViewById<Space>(ViewIdResources.statusBarSpace).let {
            val statusBar = (it.layoutParams as LinearLayout.LayoutParams)
            statusBar.height = context?.let {
                DisplayUtils.getStatusBarHeight(it)
            }?:0
            it.layoutParams = statusBar
        }

        context?.let {
            // LinkMovementMethod makes the ClickableSpans respond to taps; a zero-alpha highlight
            // means a tapped link shows no background.
            requireView().findViewById<AppCompatTextView>(ViewIdResources.agreement).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<AppCompatTextView>(ViewIdResources.agreement).highlightColor = Color.parseColor("#00FFFFFF")
            requireView().findViewById<AppCompatTextView>(ViewIdResources.agreement).text = LoginAgreementHelper.buildAgreementText(it)
        }
        requireView().findViewById<FeedActionLottieImage>(ViewIdResources.lottieBg).configure("res_sign_bg_lottie.json", null, 2131296850, 2131296850)
        requireView().findViewById<FeedActionLottieImage>(ViewIdResources.lottieBg).playStart(true,true)
        // Navigates to the code-entry screen first, then asks the view model to send the SMS code
        // (once the agreement is accepted; a second tap within 300 ms is ignored).
        requireView().findViewById<AppCompatButton>(ViewIdResources.loginGoToSms).setOnClickListener(SmsNavigateListener(this))
        // Moves focus off the phone field onto the WeChat row, which must first be focusable in
        // touch mode for requestFocus to succeed, then starts WeChat login with the host activity.
        requireView().findViewById<LinearLayout>(ViewIdResources.wechatLogin).setOnClickListener {
            requireView().findViewById<SeparatorPhoneEditText>(ViewIdResources.editPhone).clearFocus()
            requireView().findViewById<LinearLayout>(ViewIdResources.wechatLogin).isFocusableInTouchMode = true
            requireView().findViewById<LinearLayout>(ViewIdResources.wechatLogin).requestFocus()
            viewModel.loginWithWechat(requireActivity())
        }

        requireView().findViewById<AppCompatImageView>(ViewIdResources.deleteIcon).setOnClickListener {
            requireView().findViewById<SeparatorPhoneEditText>(ViewIdResources.editPhone).setText(null)
        }

        // In visitor-checking mode only close is offered; otherwise skip turns visitor checking
        // on, opens the main route and finishes the login activity.
        if (UserManager.isVisitorChecking()){
            requireView().findViewById<AppCompatTextView>(ViewIdResources.skipFragment).visibility = View.INVISIBLE
            requireView().findViewById<AppCompatImageView>(ViewIdResources.closeFragment).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(ViewIdResources.loginTipText).text = getString(R.string.login_before_do)
            requireView().findViewById<AppCompatImageView>(ViewIdResources.closeFragment).setOnClickListener {
                // Goes through the back-press dispatcher, so the LoginBackPressCallback registered
                // in onViewCreated handles it.
                activity?.onBackPressed()
            }
        }else{
            requireView().findViewById<AppCompatTextView>(ViewIdResources.skipFragment).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(ViewIdResources.closeFragment).visibility = View.INVISIBLE
            requireView().findViewById<AppCompatTextView>(ViewIdResources.loginTipText).text = getString(R.string.pre_login_tip)
            requireView().findViewById<AppCompatTextView>(ViewIdResources.skipFragment).setOnClickListener {
                UserManager.setVisitorChecking(true)
                ARouter.getInstance().build("/app/main").navigation()
                activity?.finish()
            }
        }

        requireView().findViewById<SeparatorPhoneEditText>(ViewIdResources.editPhone).addTextChangedListener(PhoneTextWatcher(this))
        // Bound to the view lifecycle, so this observer stops with the view and is not added twice
        // when the view is recreated.
        viewModel.phone.observe(viewLifecycleOwner){
            // The SMS button is enabled only when the phone value is non-empty and the field
            // reports itself complete. For example, a non-empty but incomplete number shows the
            // delete icon while the button stays disabled.
            requireView().findViewById<AppCompatButton>(ViewIdResources.loginGoToSms).isEnabled = (!it.isNullOrEmpty() && requireView().findViewById<SeparatorPhoneEditText>(ViewIdResources.editPhone).isComplete())
            requireView().findViewById<AppCompatImageView>(ViewIdResources.deleteIcon).visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // true shows the loading dialog, false dismisses it; nothing happens while the fragment
        // is detached.
        viewModel.loadingState.observe(viewLifecycleOwner, LoginDialogObserver<Boolean>(this))
    }

}
