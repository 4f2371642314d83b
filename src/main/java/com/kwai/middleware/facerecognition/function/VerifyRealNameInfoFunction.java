/*
 * Bridge handler for component.verifyRealNameInfo that passes the page's request to the session
 * listener. It hands over the activity, web view, raw JSON and callback id. It then logs a
 * successful bridge invocation, timed from the start stamp Yoda set beforehand.
 */
package com.kwai.middleware.facerecognition.function;

import android.app.Activity;

import com.kwai.middleware.facerecognition.FaceRecognitionLog;
import com.kwai.middleware.facerecognition.FaceRecognitionManager;
import com.kwai.middleware.facerecognition.OnFaceRecognitionListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.function.FunctionResultParams;
import com.kwai.yoda.function.IFunction;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.util.GsonUtil;

public class VerifyRealNameInfoFunction implements IFunction {

    public Activity mActivity;
    public YodaBaseWebView mWebView;
    /**
     * Set through setInvokeStartTimestamp and used as the start time of the reported bridge call;
     * it is zero until set.
     */
    public long mInvokeStartTimestamp;

    public VerifyRealNameInfoFunction(Activity activity, YodaBaseWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public void handler(String namespace, String command, String jsonParams, String callback) {
        OnFaceRecognitionListener onFaceRecognitionListener = FaceRecognitionManager.get().getOnFaceRecognitionListener();
        // Without a listener or parameters the call is dropped: the listener is not called,
        // nothing is reported and nothing is sent back here.
        if (onFaceRecognitionListener != null && jsonParams != null) {
            onFaceRecognitionListener.onCloudFaceVerify(mActivity, mWebView,  jsonParams, callback);
            FunctionResultParams functionResultParams = new FunctionResultParams();
            // Once the listener has been called, the report always records result 1; any answer to
            // the page's callback is left to the listener.
            functionResultParams.mResult = 1;
            YodaLogger.reportBridgeInvokeEvent(mWebView, mInvokeStartTimestamp, namespace, command,
                    GsonUtil.toJson(functionResultParams), 1, null);
            FaceRecognitionLog.debugLog("VerifyRealNameInfoFunction handler sucecess");
        }
    }

    @Override
    public void setInvokeStartTimestamp(long invokeStartTimestamp) {
        mInvokeStartTimestamp = invokeStartTimestamp;
    }
}
