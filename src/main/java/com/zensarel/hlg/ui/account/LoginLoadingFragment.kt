/*
 * Reads the phone operator from OpenapiUtils, stores it as the shared view model's loginType, and
 * uses it to pick where to go next. A value of zero navigates to the login options at once. Any
 * other value shows a loading dialog and starts a ShareDialogFactory prefetch, which gets the
 * application context, the loginType and a ShareItem built around this fragment. onDestroyView
 * releases that helper, if one exists, and dismisses the dialog.
 */
package com.zensarel.hlg.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.kwai.middleware.openapi.cm.OpenapiUtils
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import app.R
import app.account.login.LoginViewModel as AuthorRankViewModel
import app.account.login.LoginLoadingCallback as ShareItem
import app.util.PhonePrefetcher as ShareDialogFactory

class LoginLoadingFragment : Fragment() {

    /**
     * Scoped to the activity, so loginType written here can be read by the other login fragments
     * in that activity.
     */
    val viewModel by activityViewModels<AuthorRankViewModel>()
    /**
     * Stays null when loginType is zero, because startLogin never runs then; the safe call in
     * onDestroyView covers that case.
     */
    private var loginHelper: ShareDialogFactory? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_loading, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loginHelper?.release()
        // The dialog is lazy, so on the zero path this first access creates it just to dismiss it.
        loadingDialog.dismiss()
    }

    /**
     * Created on first access with requireContext(), so it must first be touched while the
     * fragment is attached.
     */
    internal val loadingDialog: HlgLoadingDialog by lazy {
        HlgLoadingDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewModel.loginType = OpenapiUtils().getPhoneOperator(requireContext().applicationContext)

        // No supported carrier: go straight to the other login options
        if (viewModel.loginType == 0){
            navigateToLoginOptions()
        }else{
            startLogin()
        }
    }

    private fun startLogin() {
        loadingDialog.show()
        // Each call replaces any earlier helper without releasing it; onDestroyView releases only
        // the last one.
        loginHelper = ShareDialogFactory(requireContext().applicationContext, viewModel.loginType, ShareItem(this))
        loginHelper?.startPrefetch()
    }

    internal fun navigateToLoginOptions() {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_login_loading_to_login_options
        )
    }
    internal fun navigateToErrorPage() {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_login_loading_to_login_error
        )
    }

}
