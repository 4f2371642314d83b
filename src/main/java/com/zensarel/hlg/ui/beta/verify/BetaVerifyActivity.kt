/*
 * Screen where the user types an invitation code and gets feedback on whether it was accepted.
 * Submitting the code asks the view model to verify it and shows a loading dialog. Two LiveData
 * observers handle the outcome. On success the screen closes. On failure a message appears, the
 * input turns to an error background, and after two seconds it is cleared for another try. A copy
 * button puts a string resource on the clipboard and then opens another app's launcher screen.
 */
package com.zensarel.hlg.ui.beta.verify

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import app.common.ClipboardUtil
import com.zensarel.hlg.ui.components.account.SmsCodeView
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import app.util.KeyboardUtils as KeyboardHelper
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/beta_verify")
class BetaVerifyActivity : FragmentActivity() {

    /**
     * Scoped to this activity. It supplies the invitationCode and verifyResult streams observed
     * below and receives typed input through errorMessage.
     */
    private val viewModel: BetaVerifyViewModel by viewModels()

    /**
     * Lazy, so the dialog is first built when initView sets its window flags.
     */
    private val loadingDialog: HlgLoadingDialog by lazy { HlgLoadingDialog(this) }

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beta_verify)
        initView()
    }

    private fun launchWeChat() {
        val intent = Intent()
        // If the target package is not installed, startActivity throws; the try block in the copy
        // button handler catches that.
        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK opens the other app in its own task rather than on top of this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setComponent(cmp)
        startActivity(intent)
    }


    /** 初始化View */
    fun initView() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        findViewById<AppCompatImageView>(R.id.checkingBack).setOnClickListener {
            onBackPressed()
        }

        // Passing the same value as flags and mask sets only FLAG_ALT_FOCUSABLE_IM and leaves the
        // other window flags unchanged.
        loadingDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        viewModel.invitationCode.observe(this) { code ->
            if (code.code == "1000") {
                Toast.makeText(this, getString(R.string.verify_success), Toast.LENGTH_SHORT).show()
                if (KeyboardHelper.isKeyboardActive(this)) {
                    KeyboardHelper.hideKeyboardDelayed(
                        this,
                        findViewById<SmsCodeView>(R.id.editInvitationCode)
                    )
                }
                finish()
            }else{
                // A null server text falls back to the generic retry string.
                var msg:String = if (code.text == null){
                    getString(R.string.hlg_request_retry)
                }else{
                    code.text!!
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                findViewById<SmsCodeView>(R.id.editInvitationCode)
                    .setEtTextBgRuntime(R.drawable.invitation_code_bg_error)
                // After 2000 ms the code is cleared and the normal background restored. The
                // null-safe calls tolerate the view lookup returning null by then.
                MainScope().launch {
                    delay(2000)
                    findViewById<SmsCodeView>(R.id.editInvitationCode)?.clearCode()
                    findViewById<SmsCodeView>(R.id.editInvitationCode)?.resetInputBg()
                }
            }
            // Runs for both branches, so the dialog opened on submit is closed whatever the
            // result.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }

        // Second failure path: the emitted text is shown as-is, followed by the same error
        // background and delayed reset.
        viewModel.verifyResult.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            findViewById<SmsCodeView>(R.id.editInvitationCode)
                .setEtTextBgRuntime(R.drawable.invitation_code_bg_error)
            MainScope().launch {
                delay(2000)
                findViewById<SmsCodeView>(R.id.editInvitationCode)?.clearCode()
                findViewById<SmsCodeView>(R.id.editInvitationCode)?.resetInputBg()
            }
        }


        findViewById<SmsCodeView>(R.id.editInvitationCode)
            .setOnCodeFinishListener(object : SmsCodeView.OnCodeFinishListener {
                override fun onCodeFinished(view: View, content: String) {
                    // Each completed entry writes the typed content into the view model's
                    // errorMessage.
                    viewModel.errorMessage.value = content
                }

                override fun onCodeSubmit(view: View, content: String) {
                    viewModel.verify()
                    loadingDialog.show()
                }

            })
        findViewById<SmsCodeView>(R.id.editInvitationCode).requestFocus()
        findViewById<AppCompatTextView>(R.id.copyButton).setOnClickListener {
            // The toast comes before the copy, so it appears even if copying or launching fails,
            // followed by the error toast.
            Toast.makeText(this, R.string.copy_success, Toast.LENGTH_SHORT).show()
            try {
                ClipboardUtil.copyText(this, getString(com.kwai.yoda.R.string.app_name))
                launchWeChat()
            }catch (e:Exception){
                Toast.makeText(this, R.string.text_error, Toast.LENGTH_SHORT).show()
            }
        }

    }

}
