/*
 * Builds the one-click login screen for the operator stored in the activity-scoped view model's
 * loginType. onViewCreated first creates the BaseApi helper with a OneClickLoginCallback, then
 * initView wires the views. initView chooses between close/feedback and skip controls, sizes the
 * status-bar spacer, shows one of two agreement layouts, prints the grouped number, loads the
 * avatar, and attaches the click listeners for the one-click, other-number and social logins. It
 * also observes toastMessage and oneClickFailed for the view's lifetime. Helper methods marked
 * internal let those listener and observer classes reach the fragment, and onDestroyView releases
 * the helper built for that view.
 */
package com.zensarel.hlg.ui.account

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import app.R
import app.resources.ids.ViewIds
import app.common.ContextUtils
import app.common.DisplayUtils
import app.common.GlobalStore
import app.common.LoginAgreementText
import app.account.login.AgreementToggleListener
import app.account.login.LoginViewModel as AuthorRankViewModel
import app.account.login.BrowseFirstClickListener
import app.account.login.ClickDebounceListener
import app.account.login.CloseClickListener
import app.account.login.DismissLoadingObserver
import app.account.login.FeedbackClickListener
import app.account.login.KwaiLoginClickListener
import app.account.login.LoginFailObserver
import app.account.login.OneClickBackPressedCallback
import app.account.login.OneClickLoginCallback
import app.account.login.QqLoginClickListener
import app.account.login.QuickLoginClickListener
import app.account.login.WeChatLoginClickListener
import app.account.login.WeiboLoginClickListener
import app.util.AuthManager as BaseApi
import app.util.ToastUtils

class OneClickLoginFragment : Fragment() {

    /**
     * Shared with other fragments of the same activity; loginType, agreeChecked, countryCode and
     * verifyToken are read from it here.
     */
    val viewModel by activityViewModels<AuthorRankViewModel>()
    /**
     * Assigned in onViewCreated before initView; onDestroyView calls release on it, so every
     * created view gets, and later frees, its own helper.
     */
    internal lateinit var authHelper : BaseApi
    internal var loginStartTime: Long = 0L
    /**
     * Lazy and non-cancelable by its third argument; it uses requireContext(), so first access
     * must happen while attached.
     */
    internal val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext(), getString(R.string.login_loading), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_one_click_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAuthHelper()
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; the
        // true flag enables it immediately.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, OneClickBackPressedCallback(this, true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detach the clickable spans so they no longer reference this fragment
        val spanText = view?.findViewById<AppCompatTextView>(ViewIds.agreement)?.text
        // Only a SpannableString is stripped; a null view or any other text type leaves nothing to
        // do. The text is then set again on the same view.
        if (spanText is SpannableString) {
            spanText.getSpans(0, spanText.length, ClickableSpan::class.java).forEach {
                spanText.removeSpan(it)
            }
            view?.findViewById<AppCompatTextView>(ViewIds.agreement)?.text = spanText
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authHelper.release()
    }

    internal fun navigateToLoginOptions() {
        NavHostFragment.findNavController(this).navigate(R.id.action_open_account_login)
    }

    /**
     * Returns false only when an agreement is required and not yet checked. Example:
     * isAgreementRequired = true and agreeChecked = false resets the login state, shows a toast,
     * shakes checkContainer and returns false. Any other combination returns true.
     */
    internal fun checkAgreementAccepted(): Boolean {
        return if (viewModel.isAgreementRequired && !viewModel.agreeChecked) {
            ContextUtils.resetLoginState(requireContext())
            ToastUtils.show(requireContext(), requireContext().getString(R.string.please_read_and_agree))
            shakePhoneContainer()
            false
        } else {
            true
        }
    }

    private fun initAuthHelper(){
        authHelper = BaseApi(
            requireContext().applicationContext,
            viewModel.loginType,
            OneClickLoginCallback(this)
        )
    }

    /**
     * Exactly one set of controls becomes visible: close plus feedback, or skip alone, decided by
     * comparing verifyToken with the literal route.
     */
    private fun setupNavigationButtons() {
        // Opened from the splash screen: offer skipping instead of closing
        if (viewModel.verifyToken != "/app/splash") {
            val closeFragment = requireView().findViewById<AppCompatImageView>(ViewIds.closeFragment)
            closeFragment.visibility = View.VISIBLE
            val encounterProblem = requireView().findViewById<AppCompatTextView>(ViewIds.encounterProblem)
            encounterProblem.visibility = View.VISIBLE
            closeFragment.setOnClickListener(CloseClickListener(this))
            encounterProblem.setOnClickListener(FeedbackClickListener(this))
        } else {
            val skipFragment = requireView().findViewById<AppCompatTextView>(ViewIds.skipFragment)
            skipFragment.visibility = View.VISIBLE
            skipFragment.setOnClickListener(BrowseFirstClickListener(this))
        }
    }

    private fun initView() {
        setupNavigationButtons()
        val spaceView = requireView().findViewById<Space>(ViewIds.statusBarSpace)
        // The cast assumes the spacer sits in a LinearLayout. Its height becomes the status bar
        // height, or 0 when no context is attached.
        val params = spaceView.layoutParams as LinearLayout.LayoutParams
        params.height = context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0
        spaceView.layoutParams = params
        context?.let { context ->
            if (viewModel.isAgreementRequired) {
                requireView().findViewById<RelativeLayout>(ViewIds.checkContainer).visibility = View.VISIBLE
                val cbAgreementTextView = requireView().findViewById<AppCompatTextView>(ViewIds.cbAgreement)
                cbAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
                cbAgreementTextView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                cbAgreementTextView.text = LoginAgreementText.buildCarrierAuthText(
                    context,
                    viewModel.loginType,
                    true
                )
            } else {
                val agreementTextView = requireView().findViewById<AppCompatTextView>(ViewIds.agreement)
                agreementTextView.movementMethod = LinkMovementMethod.getInstance()
                agreementTextView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                agreementTextView.text = LoginAgreementText.buildCarrierAuthText(
                    context,
                    viewModel.loginType
                )
                agreementTextView.visibility = View.VISIBLE
            }
        }

        requireView().findViewById<AppCompatTextView>(ViewIds.phoneNumber).text = formatPhoneNumber()
        // The checkbox state mirrors agreeChecked, so a recreated view shows the choice already
        // held in the view model.
        requireView().findViewById<AppCompatImageButton>(ViewIds.checkbox).isSelected = viewModel.agreeChecked
        requireView().findViewById<AppCompatImageButton>(ViewIds.checkbox).setOnClickListener(
            AgreementToggleListener(
                this
            )
        )
        loadAvatar()
        requireView().findViewById<AppCompatButton>(ViewIds.loginOneClick).setOnClickListener(
            QuickLoginClickListener(
                this
            )
        )
        requireView().findViewById<AppCompatButton>(ViewIds.loginOtherNumber).setOnClickListener(ClickDebounceListener(this))
        requireView().findViewById<RelativeLayout>(ViewIds.wechatLogin).setOnClickListener(
            WeChatLoginClickListener(this))
        requireView().findViewById<RelativeLayout>(ViewIds.qqLogin).setOnClickListener(
            QqLoginClickListener(this))
        requireView().findViewById<RelativeLayout>(ViewIds.weiboLogin).setOnClickListener(WeiboLoginClickListener(this))
        requireView().findViewById<RelativeLayout>(ViewIds.kwaiLogin).setOnClickListener(KwaiLoginClickListener(this))

        viewModel.toastMessage.observe(viewLifecycleOwner, DismissLoadingObserver(this))
        // Resets the flag before observing, because LiveData delivers the current value to a new
        // active observer; a true left over from an earlier attempt would otherwise reach
        // LoginFailObserver at once.
        viewModel.oneClickFailed.value = false
        viewModel.oneClickFailed.observe(viewLifecycleOwner, LoginFailObserver(this))
    }

    private fun shakePhoneContainer() {
        // Moves the row horizontally between -20 and +20 pixels; repeatCount 3 with REVERSE gives
        // four 100 ms passes, about 400 ms in all.
        TranslateAnimation(-20f, 20f, 0f, 0f).apply {
            duration = 100
            repeatCount = 3
            repeatMode = android.view.animation.Animation.REVERSE
            requireView().findViewById<RelativeLayout>(ViewIds.checkContainer).startAnimation(this)
        }
    }

    /**
     * Groups an 11-character countryCode as 3-4-4, for example "13812345678" becomes "138 1234
     * 5678". Any other length, including empty, is returned unchanged.
     */
    private fun formatPhoneNumber(): String {
        val phoneNumber = viewModel.countryCode
        if (phoneNumber.length == 11) {
            return "${phoneNumber.substring(0, 3)} ${phoneNumber.substring(3, 7)} ${phoneNumber.substring(7, 11)}"
        }
        return phoneNumber
    }

    /**
     * Looks up a stored string keyed by countryCode and loads it as the avatar. A null or empty
     * value skips loading, so the layout's own image stays.
     */
    fun loadAvatar(){
        val userInfo = GlobalStore.store.getString(viewModel.countryCode, "")
        if (!userInfo.isNullOrEmpty()) {
            // The request is tied to this fragment's lifecycle, and ic_avatar_default is shown on
            // error. The WebP transform applies CenterInside then CircleCrop, so animated WebP
            // frames are cropped like still images.
            Glide.with(this).load(userInfo)
                .centerInside()
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.circleCropTransform())
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(
                    MultiTransformation(CenterInside(), CircleCrop())))
                .into(requireView().findViewById<AppCompatImageView>(ViewIds.headIcon))
        }

    }
}
