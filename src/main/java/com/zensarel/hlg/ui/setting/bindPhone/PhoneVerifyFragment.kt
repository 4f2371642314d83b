/*
 * Shows the SMS code entry screen, addressed to the view model's phoneNumber, which
 * BindPhoneActivity seeded from originPhone. It shares BindPhoneViewModel with the activity and
 * any sibling fragment, so countdown and toastMessage state carry over between screens. initView
 * wires the close, resend, feedback and code-complete listeners, then focuses the code input.
 * observeViewModel attaches observers for countdown, codeVerified, smsVerified and toastMessage,
 * each built with this fragment as its argument.
 */
package com.zensarel.hlg.ui.setting.bindPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.resources.ids.ViewIds
import app.setting.bindphone.BindPhoneViewModel
import app.setting.bindphone.ResendClickListener
import app.setting.bindphone.SmsCodeInputListener
import app.setting.bindphone.SmsCodeShowObserver
import app.main.core.ui.setting.bindphone.VerifyCloseClickListener
import app.setting.bindphone.VerifyCountdownObserver
import app.setting.bindphone.VerifyDismissObserver
import app.setting.bindphone.VerifyFeedbackClickListener
import app.setting.bindphone.VerifySuccessObserver
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.account.SmsCodeView
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

class PhoneVerifyFragment: Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Scoped to the host activity rather than this fragment, so it outlives this view and keeps
     * the state BindPhoneActivity set in onCreate.
     */
    val viewModel by activityViewModels<BindPhoneViewModel>()

    val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext(), getString(R.string.login_loading), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    fun observeViewModel() {
        // These observers are tied to viewLifecycleOwner and detach when this fragment's view is
        // destroyed, even though the shared view model lives on.
        viewModel.countdown.observe(viewLifecycleOwner, VerifyCountdownObserver(this))
        viewModel.codeVerified.observe(viewLifecycleOwner,VerifySuccessObserver(this))
        viewModel.smsVerified.observe(viewLifecycleOwner, SmsCodeShowObserver(this))
        viewModel.toastMessage.observe(viewLifecycleOwner, VerifyDismissObserver(this))
    }

    fun initView() {
        // phoneNumber is read once here, so later changes to it do not refresh this text. When no
        // origin phone was passed, the string is formatted with an empty value.
        requireView().findViewById<AppCompatTextView>(ViewIds.originPhone).text = getString(
            R.string.sent_to, viewModel.phoneNumber)

        requireView().findViewById<AppCompatImageView>(ViewIds.closeFragment).setOnClickListener(VerifyCloseClickListener(this))

        requireView().findViewById<AppCompatButton>(ViewIds.sendSmsCode).setOnClickListener(ResendClickListener(this))

        requireView().findViewById<AppCompatTextView>(ViewIds.encounterProblem).setOnClickListener(VerifyFeedbackClickListener(this))

        // The completion listener is attached before focus is requested, so the input is already
        // wired when it becomes focused.
        requireView().findViewById<SmsCodeView>(ViewIds.editSms).setOnCodeFinishListener(SmsCodeInputListener(this))

        requireView().findViewById<SmsCodeView>(ViewIds.editSms).requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
