/*
 * Handles the page's shareUrl call. Its params are parsed with Moshi into a ShareUrlModel. When
 * parsing yields a model, a link share dialog opens on the given activity with that model's dialog
 * title, title, subtitle, URL and icon. The callback reports mResult 1 when the dialog was
 * requested and 0 when params were absent or parsed to null. Exceptions become YodaException
 * 125002.
 */
package com.zensarel.hlg.ui.scheme.function

import androidx.fragment.app.FragmentActivity
import app.json.MoshiHolder
import app.share.ShareDialogFactory as ShareHelper
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction
import com.zensarel.hlg.model.share.ShareUrlModel

class ShareUrlBridge(webView: YodaBaseWebView?, private val fragmentActivity: FragmentActivity) :
        YodaBridgeFunction(webView) {
    override fun handler(namespace: String?, command: String?, params: String?, callback: String?) {
        try {
            // Null params skip parsing; fromJson also returns null for a JSON null literal, and
            // malformed JSON throws into the catch below.
            val shareUrlModel = if (params != null) MoshiHolder.getMoshi().adapter(ShareUrlModel::class.java).fromJson(params) else null
            val result = if (shareUrlModel != null) {
                ShareHelper.showLinkShareDialog(
                        fragmentActivity,
                        shareUrlModel.dialogTitle,
                        shareUrlModel.title,
                        shareUrlModel.subTitle,
                        shareUrlModel.shareUrl,
                        shareUrlModel.iconUrl
                )
                // 1 is reported as soon as the dialog call returns, so it does not tell whether
                // the user actually shared.
                1
            } else {
                0
            }
            val resultParams = FunctionResultParams()
            resultParams.mResult = result
            callBackFunction(resultParams, namespace, command, null, callback)
        } catch (e: Exception) {
            throw YodaException(125002, e.message)
        }
    }

    companion object {
        const val CMD = "shareUrl"
    }
}
