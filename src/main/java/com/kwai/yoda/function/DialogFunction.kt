/*
 * Bridge handler that parses dialog parameters from JSON, shows a dialog on the web view and
 * reports the user's choice back to the page. Once the dialog callback fires, callBackFunction
 * sends a result with code 1 and the chosen target. Any error goes to generateErrorResult, using
 * the code from getCode and the stack trace.
 */
package com.kwai.yoda.function

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.ValueCallback
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.DialogParams
import com.kwai.yoda.model.DialogResult
import com.kwai.yoda.showDialog
import com.kwai.yoda.tool.getCode
import com.kwai.yoda.util.GsonUtil
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *
 * 用来处理弹框逻辑的YodaBridge
 */
class DialogFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {

    @SuppressLint("CheckResult")
    override fun handler(
        nameSpace: String,
        command: String,
        params: String,
        callbackId: String
    ) {
        val dialogParams: DialogParams = GsonUtil.fromJson(params, DialogParams::class.java)
        // Subscribing on the main thread runs showDialog on the UI thread, and the callback result
        // is then handled on an io thread.
        Observable.create<DialogResult> { emitter ->
            mWebView.showDialog(dialogParams, ValueCallback<DialogResult> {
                emitter.onNext(it)
                emitter.onComplete()
            })
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe(Consumer {
                val result = DialogResultParams()
                result.mResult = 1
                // A null dialog result or a null target becomes an empty string.
                result.mTarget = it?.mTarget ?: ""
                callBackFunction(result, nameSpace, command, null, callbackId)
            }, Consumer {
                generateErrorResult(nameSpace, command, it.getCode(), Log.getStackTraceString(it), callbackId)
            })
    }

    class DialogResultParams : FunctionResultParams() {
        @SerializedName("target")
        var mTarget: String = ""
    }
}
