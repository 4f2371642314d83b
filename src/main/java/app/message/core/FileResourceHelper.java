/*
 * Uploads local files to a media server over OkHttp and fetches the resource download-rule config,
 * sharing one lazily built client whose cookie jar reads credentials from static fields.
 * uploadFile resolves the path to a local file, wraps it in a request body, builds a POST with a
 * content digest and metadata headers in buildUploadRequest, enqueues it with a BaseApi, and
 * returns a Cancellable for the call. Both request paths call createHttpClient first, so the
 * static session token, user id and device id hold the current caller's values when AuthCookieJar
 * builds cookies for that request. The remaining helpers turn upload outcomes into custom stat
 * events and pass upload events to registered UploadListener instances.
 */
package app.message.core;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.FileUtils;
import com.kwai.chat.components.utils.MD5Utils;
import com.kwai.chat.sdk.logreport.config.LogConstants.LogEventKey;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.internal.UploadManager;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;

import app.im.KwaiIMManager;
import app.chat.core.ImClient;
import app.chat.core.ResourceUrlResolver;
import app.group.request.MessageSDKClient;

import androidx.annotation.NonNull;

import io.reactivex.functions.Cancellable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

public class FileResourceHelper {

    /**
     * Media type of the upload body itself; the request separately carries a Content-Type header
     * derived from the file extension in buildUploadRequest.
     */
    public static final okhttp3.MediaType OCTET_STREAM = okhttp3.MediaType.parse("application/octet-stream");
    public static final okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
    /**
     * Built once by createHttpClient and reused afterwards; volatile so a client built on one
     * thread is seen by others.
     */
    public static volatile okhttp3.OkHttpClient sHttpClient;
    /**
     * Iterated by notifyListeners in insertion order; callers register listeners by adding to this
     * list directly.
     */
    public static final List<UploadListener> sListeners = new ArrayList<>();
    /**
     * Read by AuthCookieJar on every request and overwritten on every createHttpClient call, so
     * cookies follow the most recent caller even though the client is reused. They start as empty
     * strings rather than null because OkHttp's Cookie.Builder rejects a null value.
     */
    public static volatile String sSessionToken = "";
    public static volatile String sUserId = "";
    public static volatile String sDeviceId = "";

    /**
     * In the local branch of checkResourceConfig this receives the config string synchronously; in
     * the remote branch it is handed to the ShareDialogFactory enqueued with the call.
     */
    public interface ConfigCallback {
        void onConfigResult(String result);
    }

    /**
     * Ignores cookies sent by the server and builds a fresh set for each request from the static
     * credentials, so changing them affects later requests without rebuilding the client.
     */
    private static class AuthCookieJar implements okhttp3.CookieJar {

        @Override
        public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
            // The request host becomes each cookie's domain, so the cookies always match the host
            // being called.
            return buildCookies(url.host(), getSessionToken(), getUserId(), getDeviceId());
        }

        @Override
        public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
        }
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static String getSessionToken() {
        return sSessionToken;
    }

    /**
     * Stores the credentials on every call but builds the client only when none exists yet; later
     * calls return the same client, with its 30 s connect timeout, 60 s read and write timeouts
     * and CacheInterceptor, and only the stored credentials change.
     */
    public static okhttp3.OkHttpClient createHttpClient(String sessionToken, String currentUserId, String deviceId) {
        sSessionToken = sessionToken;
        sUserId = currentUserId;
        sDeviceId = deviceId;
        if (sHttpClient == null) {
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            builder.cookieJar(new AuthCookieJar());
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.addInterceptor(new CacheInterceptor());
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            sHttpClient = builder.build();
        }
        return sHttpClient;
    }

    /**
     * With remoteConfig true, asks the config/resource/check endpoint asynchronously, sending
     * currentVersion, appId and subBiz as query parameters; otherwise answers synchronously on the
     * caller's thread with the config stored in ResourceUrlResolver, or with a built-in default
     * when that is empty.
     */
    public static void checkResourceConfig(String subBiz,
                                           int currentVersion, String appId,
                                           String sessionToken, String currentUserId, String deviceId,
                                           boolean remoteConfig,
                                           ConfigCallback callback) {
        if (remoteConfig) {
            okhttp3.HttpUrl.Builder builder = HttpHelper.buildUrl(subBiz, "config/resource/check");
            builder.addQueryParameter("version", String.valueOf(currentVersion));
            builder.addQueryParameter("appId", String.valueOf(appId));
            builder.addQueryParameter("subBiz", BizDispatcher.getStringOrMain(subBiz));
            okhttp3.HttpUrl httpUrl = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrl.url());
            Request request = requestBuilder.build();
            // enqueue returns at once; the response is handled on an OkHttp worker thread by the
            // ShareDialogFactory that wraps the callback, not on the caller's thread.
            FileResourceHelper.createHttpClient(sessionToken, currentUserId, deviceId).newCall(request).enqueue(
                    new ShareDialogFactory(callback)
            );
        } else {
            // The default is a JSON envelope whose data field is itself an escaped JSON string
            // holding a defaultRule, a list of per-type rules and backupRules keyed by type, each
            // giving URL templates with {RESOURCE_ID}, {w} and {h} placeholders.
            callback.onConfigResult(
                    !TextUtils.isEmpty(ResourceUrlResolver.getResourceConfig()) ? ResourceUrlResolver.getResourceConfig() :
                            "{\n" +
                                    "  \"name\": \"resource\",\n" +
                                    "  \"version\": 11,\n" +
                                    "  \"data\": \"{\\\"defaultRule\\\":{\\\"type\\\":-1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"},\\\"rules\\\":[{\\\"type\\\":1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"},{\\\"type\\\":2,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"},{\\\"type\\\":3,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"},{\\\"type\\\":4,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"group\\\"},{\\\"type\\\":5,\\\"url\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"scale\\\":\\\"?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"webpUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"webpScaleUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"needVerify\\\":false,\\\"channel\\\":\\\"ksim_public_group\\\"},{\\\"type\\\":6,\\\"url\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"scale\\\":\\\"?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"webpUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}\\\",\\\"webpScaleUrl\\\":\\\"https://cdn.example/bs2/privateMessageImage/{RESOURCE_ID}?x-oss-process=image/resize,w_{w},h_{h}\\\",\\\"needVerify\\\":false,\\\"channel\\\":\\\"no_verify\\\"}],\\\"backupRules\\\":{\\\"1\\\":[{\\\"type\\\":1,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"c2c\\\"}],\\\"2\\\":[{\\\"type\\\":2,\\\"url\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}\\\",\\\"scale\\\":\\\"&w={w}&h={h}\\\",\\\"webpUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true\\\",\\\"webpScaleUrl\\\":\\\"https://media.example/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true\\\",\\\"needVerify\\\":true,\\\"channel\\\":\\\"ksim_group\\\"}]}}\"\n" +
                                    "}"
            );
        }
    }

    /**
     * Builds six cookies bound to the given host: the session token under the business name plus
     * "_st", then userId, did, ver, sysver and imsdkver. For a business name "demo" the token
     * cookie is named "demo_st". Every value must be non-null, since Cookie.Builder rejects null.
     */
    public static List<okhttp3.Cookie> buildCookies(String url, String sessionToken, String userId, String curDeviceId) {
        List<okhttp3.Cookie> cookies = new ArrayList<>();

        // st
        okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder();
        builder.domain(url);
        builder.name(String.format("%s_st", ImClient.getDefault().getBizName()));
        builder.value(sessionToken);
        cookies.add(builder.build());

        okhttp3.Cookie.Builder userIdBuilder = new okhttp3.Cookie.Builder();
        userIdBuilder.domain(url);
        userIdBuilder.name("userId");
        userIdBuilder.value(userId);
        cookies.add(userIdBuilder.build());

        okhttp3.Cookie.Builder deviceIdBuilder = new okhttp3.Cookie.Builder();
        deviceIdBuilder.domain(url);
        deviceIdBuilder.name("did");
        deviceIdBuilder.value(curDeviceId);
        cookies.add(deviceIdBuilder.build());

        okhttp3.Cookie.Builder verBuilder = new okhttp3.Cookie.Builder();
        verBuilder.domain(url);
        verBuilder.name("ver");
        verBuilder.value(Azeroth.get().getCommonParams().getAppVersion());
        cookies.add(verBuilder.build());

        okhttp3.Cookie.Builder sysverBuilder = new okhttp3.Cookie.Builder();
        sysverBuilder.domain(url);
        sysverBuilder.name("sysver");
        sysverBuilder.value(Azeroth.get().getCommonParams().getSysRelease());
        cookies.add(sysverBuilder.build());

        okhttp3.Cookie.Builder imsdkverBuilder = new okhttp3.Cookie.Builder();
        imsdkverBuilder.domain(url);
        imsdkverBuilder.name("imsdkver");
        imsdkverBuilder.value(KwaiIMManager.getDefault().getVersion());
        cookies.add(imsdkverBuilder.build());

        return cookies;
    }

    /**
     * Receives each event passed to notifyListeners, with the same event key, value and file type.
     */
    public interface UploadListener {
        void onUploadEvent(String eventKey, String value, String fileType);
    }

    /**
     * Returns null without starting a call when the path is empty or has no path part (onError
     * -100), when it is not a local resource (onSuccess with the path unchanged), or when building
     * the request throws (onError -114 for a missing file, -106 for other IO or digest failures).
     * Otherwise it calls onStart, enqueues the call with a BaseApi holding the callback, user id,
     * path and start time, and returns a Cancellable that cancels the call.
     */
    public static Cancellable uploadFile(String subBiz, final String fileType, final int resourceType, final boolean needEncrypt,
                                 final String filePath, @NonNull final UploadManager.UploadCallback callback) {
        // This service token becomes the session cookie value once createHttpClient stores it.
        String token = ImClient.getDefault().getServiceToken2();

        File realFile = resolveLocalFile(filePath, callback);
        if (realFile == null) {
            return null;
        }

        okhttp3.RequestBody body = createRequestBody(OCTET_STREAM, realFile, callback);

        String currentUserId = ImClient.getDefault().getUserId4();

        try {
            // resourceType and needEncrypt become the download-verify-type header value; for
            // example type 4 without encryption gives 2.
            Request request = buildUploadRequest(subBiz, body, realFile.getAbsolutePath(), fileType,
                    HttpHelper.getDownloadVerifyType(resourceType, needEncrypt));

            okhttp3.Call call = createHttpClient(
                    token, currentUserId, ImClient.getDefault().getDeviceIdentifier()
            ).newCall(request);
            // elapsedRealtime is monotonic, so the duration BaseApi can derive from this start
            // time is not skewed by wall-clock changes.
            final long startTime = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.onStart();
            }
            MyLog.e("FileResourceHelper", "enqueue");
            call.enqueue(
                    new BaseApi(callback, currentUserId, filePath, startTime)
            );
            return call::cancel;
        }  catch (FileNotFoundException e) {
            MyLog.e(e);
            callback.onError(-114, e.getMessage());
        }  catch (IOException e) {
            MyLog.e(e);
            callback.onError(-106, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            MyLog.e(e);
            callback.onError(-106, e.getMessage());
        }
        return null;
    }

    /**
     * Adds the error code as a string to the common log parameters and reports them under the
     * upload-failed event key.
     */
    public static void logUploadFailed(int errorCode) {
        Map<String, Object> params = LogProvider.getCommonParams();
        params.put("errorCode", String.valueOf(errorCode));
        reportStatEvent(LogEventKey.IMSDK_UPLOAD_RES_FAILED.getEventKey(), params);
    }

    /**
     * Adds the elapsed time as a string to the common log parameters and reports them under the
     * upload-success event key.
     */
    public static void logUploadSuccess(long timeCost) {
        Map<String, Object> params = LogProvider.getCommonParams();
        params.put("timeCost", String.valueOf(timeCost));
        reportStatEvent(LogEventKey.IMSDK_UPLOAD_RES_SUCCESS.getEventKey(), params);
    }

    /**
     * Every event is tagged with sdkName "imsdk", an empty subBiz and the client's command sample
     * ratio, and the params map is serialized to JSON as the event value.
     */
    public static void reportStatEvent(String eventKey, Map<String, Object> params) {
        String str = eventKey;
        Azeroth.get().getLogger().addCustomStatEvent(CustomStatEvent.builder()
                .commonParams(CommonParams.builder().sdkName("imsdk").subBiz("")
                        .sampleRatio(MessageSDKClient.getDefaultClient().getCommandSampleRatio()).build())
                .key(str).value(GsonUtil.toJson(params)).build());
    }

    /**
     * Runs listeners synchronously on the calling thread in registration order; an exception from
     * one listener stops the ones after it.
     */
    public static void notifyListeners(String eventKey, String value, String fileType) {
        for (UploadListener listener : sListeners) {
            listener.onUploadEvent(eventKey, value, fileType);
        }
    }


    /**
     * This method, reportUploadSuccess and notifyUploadEvent forward their arguments unchanged to
     * the logging and listener methods above.
     */
    public static void reportUploadFailed(int errorCode) {
        logUploadFailed(errorCode);
    }

    public static void reportUploadSuccess(long timeCost) {
        logUploadSuccess(timeCost);
    }

    public static void notifyUploadEvent(String eventKey, String value, String fileType) {
        notifyListeners(eventKey, value, fileType);
    }

    /**
     * A null return always means the callback has already been told the outcome, so callers must
     * stop rather than report a second result.
     */
    public static File resolveLocalFile(String file, @NonNull UploadManager.UploadCallback callback) {
        if (TextUtils.isEmpty(file)) {
            callback.onError(-100, "file is null");
            return null;
        }
        // Anything that is not a local resource needs no upload
        if (!ResourceUrlResolver.isLocalResource(file)) {
            callback.onSuccess(file);
            return null;
        }
        String encodedPath = Uri.parse(file).getPath();
        if (encodedPath == null) {
            callback.onError(-100, "file is null");
            return null;
        }
        File realFile = new File(encodedPath);
        // Relative paths are resolved against the process working directory, so the MD5 and
        // extension lookups later see a full path.
        return new File(realFile.getAbsolutePath());
    }

    public static okhttp3.RequestBody createRequestBody(final okhttp3.MediaType mediaType, final File file,
                                          final UploadManager.UploadCallback callback) {
        return new SuggestionViewModel(mediaType, file, callback);
    }

    /**
     * The file content is digested here, before the body is sent, so the whole file is read once
     * for the header and again for the body.
     */
    public static Request buildUploadRequest(String subBiz, okhttp3.RequestBody body, String filePath, String fileType,
                                             int downloadVerifyType)
            throws IOException, NoSuchAlgorithmException {
        okhttp3.HttpUrl httpUrl = HttpHelper.buildUrl(subBiz, "rest/v2/app/upload").build();
        String fileExt = com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(FileUtils.getFileExt(filePath)).toLowerCase();
        Request.Builder builder = new Request.Builder();
        builder.url(httpUrl.url());
        builder.post(body);
        // Content-MD5 carries the Base64 of the raw digest bytes; NO_WRAP prevents a trailing
        // newline, which OkHttp rejects in a header value.
        builder.addHeader("Content-MD5", Base64.encodeToString(MD5Utils.getFileMD5Digest(filePath), Base64.NO_WRAP));
        builder.addHeader("Content-Type",
                Optional2.fromNullable(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)).or("*/*"));
        builder.addHeader("download-verify-type", String.valueOf(downloadVerifyType));
        builder.addHeader("target", fileType);
        builder.addHeader("file-type", "." + fileExt);
        builder.addHeader("app-id", ImClient.getDefault().getUidString());
        builder.addHeader("kpn", ImClient.getDefault().getProductName2());
        builder.addHeader("appver", Azeroth.get().getCommonParams().getAppVersion());
        builder.addHeader("sys", Azeroth.get().getCommonParams().getSysRelease());
        builder.addHeader("imsdkver", KwaiIMManager.getDefault().getVersion());
        // The sub-biz header is omitted for a null or empty subBiz rather than sent empty.
        if (!TextUtils.isEmpty(subBiz)) {
            builder.addHeader("sub-biz", subBiz);
        }

        return builder.build();
    }

}
