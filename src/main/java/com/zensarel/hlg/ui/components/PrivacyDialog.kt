/*
 * Shows a consent dialog that cannot be cancelled, anchored to the bottom of the screen, with two
 * tappable links in its body text, and offers a suspending permission request. onCreate builds the
 * whole dialog in one pass: window layout, title, the spanned body and the button listeners. Each
 * click handler receives the dialog itself. requestPhoneStatePermission wraps the callback-based
 * permission helper in a coroutine, using the fragment manager passed at construction.
 */
package com.zensarel.hlg.ui.components

import android.Manifest.permission.READ_PHONE_STATE
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.resources.ids.ViewIds
import app.common.ServerConfig
import app.permission.PermissionHelper
import app.ui.grid.PermissionResultCallback
import app.ui.grid.PrivacyAgreeClickListener
import app.ui.grid.PrivacyPolicySpan
import app.ui.grid.PrivacyRejectClickListener
import app.ui.grid.UserAgreementSpan

import com.zensarel.hlg.R

import androidx.fragment.app.FragmentManager

import kotlin.coroutines.suspendCoroutine

/**
 * 隐私协议弹窗
 *
 */

public class PrivacyDialog(
    context: Context,
    private val supportFragmentManager: FragmentManager,
    val agreeCallback: () -> Unit = {},
    val disagreeCallback: () -> Unit = {}

    ) : Dialog(context, R.style.PrivacyDialog) {


    // Both cancel paths are turned off, so back presses and outside taps do not dismiss the
    // dialog. Leaving it depends on the handlers attached to the buttons and spans.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let {

            // Anchors the window at the bottom with full width and clears the decor view's padding
            // so the layout can reach the screen edges. Assigning the attributes back to the
            // window afterwards applies the changed gravity and width.
            val attrs = it.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.decorView.setPadding(0, 0, 0, 0);
            it.attributes = attrs
        }

        findViewById<AppCompatTextView>(ViewIds.title).apply {
            text = context.getString(R.string.privacy_title, context.getString(com.kwai.kve.R.string.app_name))
        }
        // 设置隐私协议内容
        val userAgreement = context.getString(R.string.hlg_privacy_user_link)
        val privacyPolicy = context.getString(R.string.hlg_privacy_privacy_link)
        // The format string takes four arguments in this order: the user agreement link text, the
        // privacy policy link text, then the app name twice.
        val allContent = context.getString(R.string.privacy_dialog_content, userAgreement, privacyPolicy,  context.getString(com.kwai.kve.R.string.app_name), context.getString(com.kwai.kve.R.string.app_name))

        val spannable = SpannableStringBuilder(allContent)
        // 设置隐私协议点击事件
        val userAgreementIndex = spannable.indexOf(userAgreement)
        // The range covers the first occurrence of the link text in allContent, so that text must
        // appear in the formatted content.
        spannable.setSpan(UserAgreementSpan(this@PrivacyDialog), userAgreementIndex, userAgreementIndex +userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A second span over the same range sets the text colour to color_477AFD and turns the
        // underline off, so the link shows as coloured plain text.
        spannable.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_477AFD)
                ds.isUnderlineText = false
            }

        }, userAgreementIndex, userAgreementIndex +userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyPolicyIndex = spannable.indexOf(privacyPolicy)
        spannable.setSpan(PrivacyPolicySpan(this@PrivacyDialog), privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.color_477AFD)
                ds.isUnderlineText = false
            }

        }, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans would still draw, but taps on them would not reach
        // their handlers.
        findViewById<AppCompatTextView>(ViewIds.desc).apply {
            // 设置链接可以点击
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
        findViewById<AppCompatTextView>(ViewIds.agreeButton).setOnClickListener(
            PrivacyAgreeClickListener(this)
        )

        // The decline button is visible only in lite builds, but its listener is attached in every
        // build.
        findViewById<AppCompatTextView>(ViewIds.disagreeButton).apply {
            visibility = if(ServerConfig.isLiteBuild()) View.VISIBLE else View.GONE
        }.setOnClickListener(
            PrivacyRejectClickListener(this)
        )
    }

    // Suspends until the continuation passed to PermissionResultCallback is resumed with the
    // Boolean result. suspendCoroutine accepts only one resume, and the caller stays suspended if
    // the continuation is never resumed.
    suspend fun requestPhoneStatePermission(): Boolean = suspendCoroutine { continuation ->
        PermissionHelper.requestPermissionsIfNeeded(
            context = context,
            fragmentManager = supportFragmentManager,
            permissions = arrayOf(READ_PHONE_STATE),
            permissionResult = PermissionResultCallback(continuation)
        )
    }

    companion object {

    }
}
