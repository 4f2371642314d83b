/*
 * Page action manager for the face-recognition page that turns page closing into the final
 * listener callback and ignores back presses. On close it takes the data the page left under the
 * "resume" key and reports success or failure to the listener held by FaceRecognitionManager.
 */
package com.kwai.middleware.facerecognition;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.velbeno.utility.TextUtils;
import com.kwai.middleware.facerecognition.model.JsFaceValidateParams;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.WebViewEventCommunication;
import com.kwai.yoda.manager.DefaultPageActionManager;
import com.kwai.yoda.util.GsonUtil;

import org.json.JSONObject;

public class FaceRecognitionPageActionManager extends DefaultPageActionManager {

    public FaceRecognitionPageActionManager(@NonNull Activity activity,
            YodaBaseWebView webView) {
        super(activity, webView);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void close() {
        // The page closes first; if there is no listener, the method then ends with nothing
        // reported.
        super.close();
        OnFaceRecognitionListener onFaceRecognitionListener = FaceRecognitionManager.get().getOnFaceRecognitionListener();
        if (onFaceRecognitionListener == null) {
            return;
        }
        // The data is taken with removePageData; when nothing comes back, onFailed(-1) is
        // reported.
        JSONObject jsonObject = WebViewEventCommunication.getInstance().removePageData("resume");
        if (jsonObject != null) {
            JsFaceValidateParams faceParams = GsonUtil.fromJson(jsonObject.toString(), JsFaceValidateParams.class);
            // -1 is reported for a payload that parses to null or has no input data.
            if (faceParams == null || faceParams.mInputData == null) {
                onFaceRecognitionListener.onFailed(-1);
                FaceRecognitionLog.debugLog("onFailed, close faceParams == null || faceParams.mInputData == null");
                return;
            }
            // Success needs all three checks. For example, mResult 1 with type "a" and token "b"
            // calls onValidated("a", "b"). mResult 1 with an empty token, or mResult 0, calls
            // onFailed with that mResult.
            if (faceParams.mInputData.mResult == FaceRecognitionConstant.FACE_CHECK_VERIFY_TYPE
                    && !TextUtils.isEmpty(faceParams.mInputData.mType)
                    && !TextUtils.isEmpty(faceParams.mInputData.mToken)) {
                onFaceRecognitionListener.onValidated(faceParams.mInputData.mType,
                        faceParams.mInputData.mToken);
                FaceRecognitionLog.debugLog("onValidated, close");
            } else {
                onFaceRecognitionListener.onFailed(faceParams.mInputData.mResult);
                FaceRecognitionLog.debugLog("onFailed, close faceParams.mInputData has question");
            }
        } else {
            onFaceRecognitionListener.onFailed(-1);
            FaceRecognitionLog.debugLog("onFailed, close jsonObject is null");
        }
    }

    /**
     * 屏蔽物理返回键
     */
    @Override
    public void backOrClose() {

    }
}
