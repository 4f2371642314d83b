/*
 * Builds endpoint URLs from the per-subBiz server URL held by ResourceUrlResolver, maps a resource
 * type and encryption flag to a download-verify code, and runs a blocking request whose JSON body
 * is parsed into a given class. FileResourceHelper builds its upload and config endpoints with
 * buildUrl and its verify header with getDownloadVerifyType.
 */
package app.message.core;

import android.net.Uri;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;

import androidx.annotation.NonNull;

import app.chat.core.ImClient;
import app.chat.core.ResourceUrlResolver;

import java.io.IOException;

import okhttp3.Request;

public class HttpHelper {

    /**
     * Scheme and host come from the configured server URL, falling back to ResourceUrlResolver
     * defaults when missing; the port is copied only when explicit, since Uri.getPort returns -1
     * otherwise. A base path /im plus path rest/v2/app/upload gives /im/rest/v2/app/upload, and
     * kpn is always appended as a query parameter.
     */
    public static okhttp3.HttpUrl.Builder buildUrl(String subBiz, String path) {
        Uri uri = Uri.parse(getServerUrl(subBiz));
        String defaultScheme = ResourceUrlResolver.getDefaultScheme();
        String defaultHost = ResourceUrlResolver.getDefaultHost();
        okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
        builder.scheme(Optional2.fromNullable(uri.getScheme()).or(defaultScheme));
        builder.host(Optional2.fromNullable(uri.getHost()).or(defaultHost));
        if (uri.getPort() > 0) {
            builder.port(uri.getPort());
        }
        if (!TextUtils.isEmpty(uri.getPath())) {
            builder.encodedPath(uri.getPath());
        }
        // addPathSegments splits the path on '/' and appends each piece as its own segment after
        // any base path.
        builder.addPathSegments(path);
        builder.addQueryParameter("kpn", ImClient.getDefault().getProductName2());
        return builder;
    }

    @NonNull
    public static String getServerUrl(String subBiz) {
        return ResourceUrlResolver.getServerConfig(subBiz).getServerUrl();
    }

    /**
     * Type 0 gives 1; type 4 gives 0 when encrypted and 2 otherwise; type 5 gives 0; every other
     * type gives -1.
     */
    public static int getDownloadVerifyType(int resourceType, boolean needEncrypt) {
        if (resourceType != 0) {
            if (resourceType != 4) {
                if (resourceType != 5) {
                    return -1;
                }
                return 0;
            } else if (needEncrypt) {
                return 0;
            } else {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Blocks the calling thread; returns null for a non-2xx status, a missing body or an
     * IOException, and try-with-resources closes the response on every path.
     */
    public static <T> T executeRequest(@NonNull okhttp3.OkHttpClient httpClient, @NonNull Request request, @NonNull Class<T> cls) {
        try (okhttp3.Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return GsonUtil.fromJson(response.body().string(), cls);
            }
            return null;
        } catch (IOException e) {
            MyLog.e(e);
            return null;
        }
    }

}
