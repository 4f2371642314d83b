/*
 * Builds the login-page agreement sentences as SpannableStrings in which the service label, the
 * privacy label and, for carrier login, the carrier agreement title are colored and tappable. Each
 * builder formats a string resource with the app name and finds each label's first occurrence with
 * indexOf. It then lays a clickable span and a ForegroundColorSpan over the same range. The two
 * builders use different span classes. buildAgreementText uses UserPolicySpan and
 * PrivacyPolicySpan, whose URLs come from UrlConfig. buildCarrierAuthText uses ServiceTermsSpan
 * and PrivacyTermsSpan, which open fixed pages.
 */
package app.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.kwai.kve.R

object LoginAgreementText {

    fun buildAgreementText(context: Context, needAgree: Boolean = false): SpannableString {
        // needAgree selects the wording shown when the user must still accept the agreement; both
        // variants get the app name as their format argument.
        val originText = if (needAgree) {
            context.getString(R.string.login_page_agreement_validation,context.getString(R.string.app_name))
        } else {
            context.getString(R.string.login_page_agreement_text_lite,context.getString(R.string.app_name))
        }
        val textFirst = context.getString(R.string.login_tip_service)
        val textSecond = context.getString(R.string.login_tip_secrets)
        // Only the first occurrence counts, and each label must appear in the formatted text for
        // setSpan to accept the range. For example, with the text "Read Terms and Privacy" and the
        // label "Terms", startFirst is 5 and the span covers 5 to 10.
        val startFirst = originText.indexOf(textFirst)
        val startSecond = originText.indexOf(textSecond)
        val span = SpannableString(originText)
        val spanColor = ContextCompat.getColor(context,R.color.button_bg_color)
        if (textFirst.isNotEmpty()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label outside the
            // span.
            span.setSpan(UserPolicySpan(context,textFirst), startFirst, startFirst + textFirst.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The color needs its own span because the clickable spans' updateDrawState only turns off
        // the underline.
        span.setSpan(ForegroundColorSpan(spanColor),startFirst,startFirst + textFirst.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(PrivacyPolicySpan(context,textSecond),startSecond,startSecond + textSecond.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(spanColor),startSecond,startSecond + textSecond.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    fun buildCarrierAuthText(context: Context, operatorType: Int, needAgree: Boolean = false): SpannableString {
        var carrierTitle = ""
        var carrierUrl = ""
        // Operator types 1, 2 and 3 each pick their own carrier title and agreement URL; any other
        // value leaves both empty.
        when(operatorType) {
            1 -> {
                carrierTitle = context.getString(R.string.cm_auth_service)
                carrierUrl = "https://wap.cmpassport.com/resources/html/contract.html"
            }
            2 -> {
                carrierTitle = context.getString(R.string.cu_auth_service)
                carrierUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            3 -> {
                carrierTitle = context.getString(R.string.ct_auth_service)
                carrierUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
            }
        }
        val originText = if (needAgree) {
            // The carrier title is appended after the formatted text, so its span sits at the end
            // of the sentence.
            context.getString(R.string.login_page_agreement_text_validation,context.getString(R.string.app_name))+carrierTitle
        } else {
            context.getString(R.string.login_page_carrier_text,context.getString(R.string.app_name))+carrierTitle
        }
        val textFirst = context.getString(R.string.login_tip_service)
        val textSecond = context.getString(R.string.login_tip_secrets)
        val startFirst = originText.indexOf(textFirst)
        val startSecond = originText.indexOf(textSecond)
        val startThird = originText.indexOf(carrierTitle)

        val span = SpannableString(originText)
        val spanColor = ContextCompat.getColor(context,R.color.button_bg_color)
        span.setSpan(ServiceTermsSpan(context,textFirst),startFirst,startFirst + textFirst.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(spanColor),startFirst,startFirst + textFirst.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        span.setSpan(PrivacyTermsSpan(context,textSecond),startSecond,startSecond + textSecond.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(spanColor),startSecond,startSecond + textSecond.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        span.setSpan(CarrierAgreementSpan(context,carrierUrl,carrierTitle),startThird,startThird + carrierTitle.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(spanColor),startThird,startThird + carrierTitle.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }
}
