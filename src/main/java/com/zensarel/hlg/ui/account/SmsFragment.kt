/*
 * Runs the SMS-code step of login: it shows which number the code went to, counts down before the
 * code can be requested again, takes the code input and shows the agreement text with tappable
 * links. State is shared through a LoginViewModel scoped to the host activity. Separate listener
 * and observer classes receive this fragment and reach its private loading dialog and phone
 * formatting through the companion object. The view is inflated in onCreateView, and only then
 * does onViewCreated wire the buttons and observers.
 */
package com.zensarel.hlg.ui.account

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.util.KeyboardUtils as KeyboardHelper
import app.common.DisplayUtils
import app.common.LoginAgreementText as LoginAgreementHelper
import app.account.login.DismissSmsDialogObserver
import app.account.login.LoginViewModel
import app.account.login.NavigateBackClickListener
import app.account.login.SmsCodeListener
import app.account.login.SmsSendClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.account.SmsCodeView
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Scoped to the activity, so fragments of the same activity share this instance and the phone
     * it holds.
     */
    internal val viewModel: LoginViewModel by activityViewModels()

    // What the listeners split out of this class (app.account.login) reach of it.
    companion object {
        fun loadingDialogOf(fragment: SmsFragment): HlgLoadingDialog = fragment.loadingDialog

        fun formatPhoneOf(fragment: SmsFragment, phone: String?): String = fragment.formatPhone(phone)
    }

    /**
     * Built on first use, which needs the fragment attached because requireContext throws
     * otherwise; later uses return the same dialog.
     */
    private val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext(), getString(R.string.login_loading), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Adjust Status Bar Space
        val statusBarSpace = requireView().findViewById<View>(R.id.statusBarSpace)
        // Assumes the spacer's parent is a LinearLayout, or the cast throws; with no context the
        // height falls back to 0.
        statusBarSpace.layoutParams = (statusBarSpace.layoutParams as LinearLayout.LayoutParams).apply {
            height = getContext()?.let {
                DisplayUtils.getStatusBarHeight(it)
            } ?: 0
        }

        // Agreement Text
        context?.let { ctx ->
            requireView().findViewById<AppCompatTextView>(R.id.agreement).apply {
                // Spans in the text only receive taps with LinkMovementMethod set; the fully
                // transparent highlight hides the press colour on a link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.parseColor("#00FFFFFF")
                text = LoginAgreementHelper.buildAgreementText(ctx)
            }
        }

        // Stays disabled while the countdown observer below reports seconds other than 0.
        requireView().findViewById<AppCompatButton>(R.id.reGetSms).setOnClickListener(SmsSendClickListener(this))

        requireView().findViewById<AppCompatImageView>(R.id.closeFragment).setOnClickListener(NavigateBackClickListener(this))

        // Keep the loading dialog from interacting with the input method
        loadingDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        // Sms Input
        // The dialog shown on submit is dismissed when errorMessage emits.
        requireView().findViewById<SmsCodeView>(R.id.editSms).setOnCodeFinishListener(SmsCodeListener(this))

        // Observe ViewModel
        viewModel.phone.observe(viewLifecycleOwner, Observer<String> {  phone ->
            requireView().findViewById<AppCompatTextView>(R.id.smsPhone).apply {
                text = context.getString(R.string.sms_tips, formatPhone(phone))
            }
        })

        // Runs on every view creation, so coming back to this screen starts the timer again.
        viewModel.restartCountdown()

        viewModel.countdown.observe(viewLifecycleOwner, Observer<Int?> { seconds ->
            with(requireView().findViewById<AppCompatButton>(R.id.reGetSms)) {
                // Example: 42 disables the button and formats 42 into the label; 0 enables it and
                // shows the plain resend label.
                if (seconds == 0) {
                    isEnabled = true
                    text = getString(R.string.regetsms)
                } else {
                    isEnabled = false
                    text = getString(R.string.reget_sms, seconds)
                }
            }
        })

        // The value is not checked: each emission resets the input background and schedules a
        // reset two seconds later.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<Boolean?> { loading ->
            requireView().findViewById<SmsCodeView>(R.id.editSms).setEtTextBgRuntime(R.drawable.sms_input_bg)

            // Reset the code input after a short delay
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                view?.findViewById<SmsCodeView>(R.id.editSms)?.clearCode()
                view?.findViewById<SmsCodeView>(R.id.editSms)?.resetInputBg()
                view?.findViewById<SmsCodeView>(R.id.editSms)?.requestFocus()
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, DismissSmsDialogObserver(this))

        // Hides the keyboard from the code input whenever the flag emits, but only if the keyboard
        // is currently shown.
        viewModel.captchaSent.observe(viewLifecycleOwner, Observer<Boolean?> { success ->
            context?.let { ctx ->
                if (KeyboardHelper.isKeyboardActive(ctx)) {
                    KeyboardHelper.hideKeyboardDelayed(ctx, requireView().findViewById<SmsCodeView>(R.id.editSms))
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_sms, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove ClickSpan
        val txt = view?.findViewById<AppCompatTextView>(R.id.agreement)?.text
        // Only a SpannableString is stripped of its ClickableSpans; any other text type is left as
        // it is.
        if (txt is SpannableString) {
            for (span in txt.getSpans(0, txt.length, ClickableSpan::class.java)) {
                txt.removeSpan(span)
            }
        }
    }

    // Formats an 11-digit number as "xxx xxxx xxxx"
    private fun formatPhone(phone: String?): String {
        // Example: "13812345678" becomes "138 1234 5678"; null or any length other than 11 gives
        // "".
        return if (phone != null && phone.length == 11) {
            "${phone.substring(0, 3)} ${phone.substring(3, 7)} ${phone.substring(7, 11)}"
        } else {
            ""
        }
    }
}
