package app.message.core;

import com.kwai.chat.components.mylogger.MyLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answer of the resource config request: a successful body (the config JSON) goes to the config
 * callback; a failed request or an error status is only logged, so the held config stays.
 */
public class ShareDialogFactory implements Callback {

    public final FileResourceHelper.ConfigCallback callback;

    public ShareDialogFactory(FileResourceHelper.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MyLog.e("FileResourceHelper", "resource config request failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                MyLog.e("FileResourceHelper", "resource config request answered " + response.code());
                return;
            }
            String config = body.string();
            if (callback != null) {
                callback.onConfigResult(config);
            }
        }
    }
}
