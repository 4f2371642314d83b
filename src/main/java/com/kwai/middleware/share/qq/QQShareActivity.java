/*
 * Bridge activity that runs one QQ SDK share and turns its outcome into an activity result.
 * onCreate pulls KEY_SHARE_PLATFORM out of the intent extras, rejects values other than 1 and 2,
 * and hands the remaining extras to shareToQQ. The SDK's answer arrives in onActivityResult, which
 * routes it to mQQShareListener. The listener sets RESULT_COMPLETE, RESULT_CANCEL or
 * RESULT_EXCEPTION, with error text or JSON in the DATA extra, and every path ends in finish().
 */
package com.kwai.middleware.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.kwai.middleware.openapi.qq.QQHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 利用 Activity 来处理 QQ、QZone 的回调
 */
public class QQShareActivity extends Activity {

    /**
     * DATA carries the error text or JSON for RESULT_EXCEPTION; ERR_MSG is set only on the
     * unsupported-platform path.
     */
    public static final String DATA = "DATA";
    public static final String ERR_MSG = "ERR_MSG";

    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_EXCEPTION = 2;
    public IUiListener mQQShareListener;
    public int mSharePlatform;

    public static Tencent createInstance(Context context) {
        return Tencent.createInstance(QQHelper.getAppId(context), context.getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the SDK first; the listener callbacks it triggers may
        // already call finish().
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQShareListener);
        // QQ SDK 的请求码与分享结果码
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mQQShareListener);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Finishing unconditionally means the activity never outlives one result; if no listener
        // callback fired, the result is still the RESULT_CANCEL set in onCreate.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default makes an exit without any SDK callback report a cancel rather than success.
        setResult(RESULT_CANCEL);
        Bundle params = getIntent().getExtras();
        if (params != null) {
            mSharePlatform = params.getInt("KEY_SHARE_PLATFORM", 0);
            // Removed so that the bundle later passed to shareToQQ holds only the SDK parameters.
            params.remove("KEY_SHARE_PLATFORM");
        }

        // When there are no extras, mSharePlatform stays 0 and also ends up here.
        if (mSharePlatform != 1
                && mSharePlatform != 2) {
            final Intent data = new Intent().putExtra(DATA, "QQShare not support platform: " + mSharePlatform)
                    .putExtra(ERR_MSG, "QQShare not support platform: " + mSharePlatform);
            setResult(RESULT_EXCEPTION, data);
            finish();
            return;
        }

        mQQShareListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                setResult(RESULT_COMPLETE);
                finish();
            }

            @Override
            public void onError(UiError uiError) {
                JsonObject response = new JsonObject();
                // The caller receives this JSON as a string, for example
                // {"platform":1,"errorCode":...,"errorMessage":...,"errorDetail":...}.
                response.addProperty("platform", mSharePlatform);
                response.addProperty("errorCode", uiError.errorCode);
                response.addProperty("errorMessage", uiError.errorMessage);
                response.addProperty("errorDetail", uiError.errorDetail);
                final Intent data = new Intent().putExtra(DATA, response.toString());
                setResult(RESULT_EXCEPTION, data);
                finish();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCEL);
                finish();
            }
        };
        createInstance(this).shareToQQ(this, params, mQQShareListener);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Every transition requested by this activity is replaced with no animation.
        super.overridePendingTransition(0, 0);
    }
}
