package app.message.core;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each file download request of the IM download client: its url, then the status it got and
 * how long it took, or the failure.
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = SystemClock.elapsedRealtime();
        AppLog.logDebug("download request: " + request.url());
        try {
            Response response = chain.proceed(request);
            AppLog.logDebug("download answer " + response.code() + " in "
                    + (SystemClock.elapsedRealtime() - start) + " ms: " + request.url());
            return response;
        } catch (IOException e) {
            AppLog.logDebug("download failed after " + (SystemClock.elapsedRealtime() - start)
                    + " ms: " + request.url() + " " + e.getMessage());
            throw e;
        }
    }
}
