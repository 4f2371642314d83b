/*
 * Fragment acting as the ActivityResultCallback.Handler: it starts another activity for a result
 * and relays whatever result comes back to the ActivityResultCallback stored with the request. It
 * also reads the target platform from its arguments on creation and holds a ShareCallback set from
 * outside. onDestroy drops the stored callback, so it is not kept beyond the fragment's life.
 */
package com.kwai.middleware.sharekit.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.middleware.azeroth.interfaces.ActivityResultCallback;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.SharePlatform;

public class ShareFragment extends Fragment implements ActivityResultCallback.Handler {

    public static final String DATA = "DATA";
    public static final String ERR_MSG = "ERR_MSG";
    /**
     * 分享完成
     */
    public static final int RESULT_COMPLETE = 0;
    /**
     * 分享取消
     */
    public static final int RESULT_CANCEL = 1;
    /**
     * 分享出现异常
     */
    public static final int RESULT_EXCEPTION = 2;
    /**
     * 回调请求码
     */
    public int mActivityRequestCode = 0;
    /**
     * 分享平台
     */
    public int mSharePlatform;
    /**
     * 分享回调
     */
    public ShareCallback mShareCallback;

    public ActivityResultCallback mActivityResultCallback;

    public ShareFragment() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setShareCallback(ShareCallback callback) {
        mShareCallback = callback;
    }

    public void setActivityResultCallback(ActivityResultCallback callback) {
        mActivityResultCallback = callback;
    }

    @Override
    public void startActivityForCallback(
            Intent intent,
            int requestCode,
            ActivityResultCallback callback) {
        // Only one callback is held, and a new call replaces the previous one, so a result for an
        // earlier request goes to the newest callback.
        this.mActivityResultCallback = callback;
        mActivityRequestCode = requestCode;
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded without comparing requestCode to mActivityRequestCode; the
        // callback receives the code and can tell requests apart.
        if (mActivityResultCallback != null) {
            mActivityResultCallback.onActivityCallback(
                    requestCode,
                    resultCode,
                    data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mSharePlatform keeps its field default 0, the same as
            // SharePlatform.UNKNOWN.
            mSharePlatform = bundle.getInt("KEY_SHARE_PLATFORM", SharePlatform.UNKNOWN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivityRequestCode = 0;
        mActivityResultCallback = null;
    }
}
