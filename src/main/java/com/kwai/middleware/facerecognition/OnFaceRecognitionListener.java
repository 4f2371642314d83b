/*
 * Callbacks for a face-recognition session: the page's verify request, then either success with a
 * type and token or failure with a code.
 */
package com.kwai.middleware.facerecognition;

import android.app.Activity;
import android.webkit.WebView;

public interface OnFaceRecognitionListener {

    void onCloudFaceVerify(Activity callback, WebView webView, String data, String jsCallback);

    void onValidated(String type, String token);

    void onFailed(int errorCode);
}
