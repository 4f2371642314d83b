/*
 * Hosts the face-recognition web page in a Yoda web view activity that the back key cannot leave.
 * It swaps in its own controller when Yoda is created and, after creation, exposes the
 * verification bridge function to the page.
 */
package com.kwai.middleware.facerecognition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.middleware.facerecognition.controller.FaceRecognitionActivityController;
import com.kwai.middleware.facerecognition.function.VerifyRealNameInfoFunction;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.v2.YodaWebViewActivity;

public class FaceRecognitionActivity extends YodaWebViewActivity {

    /**
     * NEW_TASK lets callers pass a Context that is not an activity, such as the application
     * context.
     */
    public static void startWebViewActivity(Context activity, LaunchModel launchModel) {
        Intent intent = new Intent(activity, FaceRecognitionActivity.class);
        intent.putExtra("model", launchModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        FaceRecognitionLog.debugLog("start face recognition");
    }
    
    @Override
    public void onBackPressed() {
        return;//屏蔽返回键
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the controller has no web view here, the page gets no verifyRealNameInfo bridge
        // function.
        if(mYodaController.getWebView() != null) {
            mYodaController.getWebView().getJavascriptBridge().registerFunction(
                    FaceRecognitionConstant.FACE_FUNCTION_NAMESPACE,
                    FaceRecognitionConstant.FACE_FUNCTION_CMD,
                    new VerifyRealNameInfoFunction(this, mYodaController.getWebView())
            );
        }
    }

    @Override
    public void onCreateYoda() {
        // This controller is what wires in FaceRecognitionPageActionManager, which reports the
        // session outcome when the page closes.
        mYodaController = new FaceRecognitionActivityController(this);
        mYodaController.onCreate();
    }

}
