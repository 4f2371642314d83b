package app.message.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.UploadManager;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of a file upload: a successful answer names the stored resource ("uri" in its JSON body),
 * which goes to the upload callback; anything else is an error with the HTTP status (or -106 for
 * a failed call). Both ends are reported with the time since the upload started.
 */
public class BaseApi implements Callback {

    public final UploadManager.UploadCallback callback;
    public final String userId;
    public final String filePath;
    public final long startTime;

    public BaseApi(UploadManager.UploadCallback callback, String userId, String filePath, long startTime) {
        this.callback = callback;
        this.userId = userId;
        this.filePath = filePath;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        MyLog.e("FileResourceHelper", "upload failed: " + filePath + " " + e.getMessage());
        FileResourceHelper.reportUploadFailed(-106);
        if (callback != null) {
            callback.onError(-106, e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String uri = null;
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful() && body != null) {
                try {
                    uri = new JSONObject(body.string()).optString("uri", null);
                } catch (Exception e) {
                    MyLog.e("FileResourceHelper", "upload answer is not JSON: " + e.getMessage());
                }
            }
        }
        if (!TextUtils.isEmpty(uri)) {
            FileResourceHelper.reportUploadSuccess(SystemClock.elapsedRealtime() - startTime);
            if (callback != null) {
                callback.onSuccess(uri);
            }
        } else {
            int code = response.isSuccessful() ? -106 : response.code();
            FileResourceHelper.reportUploadFailed(code);
            if (callback != null) {
                callback.onError(code, "upload failed: " + response.code());
            }
        }
    }
}
