/*
 * Shows the screen for entering a new phone number and an SMS code. Every click listener, text
 * watcher and observer is a helper class built with this fragment as its argument. The fragment
 * shares BindPhoneViewModel with its host activity, so canSend, set by BindPhoneActivity, picks
 * the title. The newPhone, newSmsCode, countdown, toastMessage and bindSuccess LiveData feed the
 * helper observers. onViewCreated runs initView and then observeViewModel, and both need the
 * inflated view, since requireView throws without one.
 */
package com.zensarel.hlg.ui.setting.bindPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.resources.ids.ViewIds
import app.setting.bindphone.BindActionClickListener
import app.setting.bindphone.BindDismissClearObserver
import app.setting.bindphone.BindFinishObserver
import app.setting.bindphone.BindPhoneViewModel
import app.setting.bindphone.ClearPhoneClickListener
import app.main.core.ui.setting.bindphone.CloseClickListener
import app.setting.bindphone.ConfirmButtonObserver
import app.setting.bindphone.FeedbackClickListener
import app.setting.bindphone.PhoneBindCountdownObserver
import app.setting.bindphone.PhoneBindViewStateObserver
import app.setting.bindphone.PhoneInputTextWatcher
import app.setting.bindphone.PhoneSyncTextWatcher
import app.setting.bindphone.SendCodeClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog

class PhoneBindFragment: Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Scoped to the host activity, so this is the same instance that activity and any sibling
     * fragment in it obtain, with its field values kept across screens.
     */
    val viewModel by activityViewModels<BindPhoneViewModel>()

    /**
     * Built on first access, so requireContext runs only then, and only while the fragment is
     * attached.
     */
    val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext(), getString(R.string.login_loading), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_phone_bind, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed, and re-registered if the view is recreated.
        viewModel.newPhone.observe(viewLifecycleOwner,PhoneBindViewStateObserver(this))
        viewModel.newSmsCode.observe(viewLifecycleOwner, ConfirmButtonObserver(this))
        viewModel.countdown.observe(viewLifecycleOwner, PhoneBindCountdownObserver(this))
        viewModel.toastMessage.observe(viewLifecycleOwner, BindDismissClearObserver(this))
        viewModel.bindSuccess.observe(viewLifecycleOwner, BindFinishObserver(this))
    }

    fun initView() {
        // BindPhoneActivity copies canSend from needVerify. A flow that required verification gets
        // the change_phone title, and one that skipped it gets bind_phone.
        requireView().findViewById<AppCompatTextView>(ViewIds.title).text = if (viewModel.canSend) {
            getString(com.velbeno.utility.R.string.change_phone)
        } else {
            getString(com.velbeno.utility.R.string.bind_phone)
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.closeFragment).setOnClickListener(
            CloseClickListener(this)
        )

        requireView().findViewById<AppCompatImageView>(ViewIds.deleteIcon).setOnClickListener(
            ClearPhoneClickListener(this))

        requireView().findViewById<AppCompatTextView>(ViewIds.sendSmsCode).setOnClickListener(
            BindActionClickListener(this))

        requireView().findViewById<AppCompatButton>(ViewIds.confirmButton).setOnClickListener(SendCodeClickListener(this))

        requireView().findViewById<AppCompatTextView>(ViewIds.encounterProblem).setOnClickListener(
            FeedbackClickListener(this))

        // The phone field is looked up as SeparatorPhoneEditText, so the layout view with this id
        // must be that type or the cast fails.
        requireView().findViewById<SeparatorPhoneEditText>(ViewIds.editPhone).addTextChangedListener(PhoneSyncTextWatcher(this))

        requireView().findViewById<AppCompatEditText>(ViewIds.editSmsCode).addTextChangedListener(PhoneInputTextWatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
