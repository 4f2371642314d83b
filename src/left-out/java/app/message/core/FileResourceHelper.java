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

import app.chat.im.IMManager;
import app.chat.core.ImClient;
import app.chat.core.ResourceUrlResolver;
import app.group.request.MessageSDKClient;

import androidx.annotation.NonNull;

import i.c.d.f_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

/**
 * Static helpers for uploading local files and loading resource config. All requests share one
 * HTTP client, and its cookies come from the credentials most recently passed to createHttpClient.
 */
public class FileResourceHelper {

    public static final q.A OCTET_STREAM = q.A.b("application/octet-stream");
    public static final q.A JSON = q.A.b("application/json; charset=utf-8");
    /**
     * Built on the first createHttpClient call and reused afterwards, so builder settings from
     * that first call stay fixed.
     */
    public static volatile q.E sHttpClient;
    public static final List<UploadListener> sListeners = new ArrayList<>();
    /**
     * Read on every request by AuthCookieJar. Replacing these values changes the cookies of later
     * requests without rebuilding the client.
     */
    public static volatile String sSessionToken = "";
    public static volatile String sUserId = "";
    public static volatile String sDeviceId = "";

    public interface ConfigCallback {
        void onConfigResult(String result);
    }

    /**
     * Cookies are generated fresh for each request from the static credentials, never stored.
     * Server-set cookies are discarded.
     */
    private static class AuthCookieJar implements okhttp3.CookieJar {

        @Override
        public List<q.o_2> loadForRequest(q.y url) {
            return buildCookies(url.h(), getSessionToken(), getUserId(), getDeviceId());
        }

        @Override
        public void saveFromResponse(q.y url, List<q.o_2> cookies) {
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
     * Always overwrites the three stored credentials, even when the client already exists. This
     * affects every in-flight user of the shared client, not only the caller.
     */
    public static q.E createHttpClient(String sessionToken, String currentUserId, String deviceId) {
        sSessionToken = sessionToken;
        sUserId = currentUserId;
        sDeviceId = deviceId;
        if (sHttpClient == null) {
            q.E.a_2 builder = new q.E.a_2();
            builder.a(new AuthCookieJar());
            builder.a(30L, TimeUnit.SECONDS);
            builder.a(new CacheInterceptor());
            builder.b(60L, TimeUnit.SECONDS);
            builder.c(60L, TimeUnit.SECONDS);
            sHttpClient = builder.a();
        }
        return sHttpClient;
    }

    public static void checkResourceConfig(String subBiz,
                                           int currentVersion, String appId,
                                           String sessionToken, String currentUserId, String deviceId,
                                           boolean remoteConfig,
                                           ConfigCallback callback) {
        // The remote result goes to ShareDialogFactory. Only the local branch below calls the
        // callback directly, on the caller's thread.
        if (remoteConfig) {
            q.y.a_2 builder = HttpHelper.buildUrl(subBiz, "config/resource/check");
            builder.b("version", String.valueOf(currentVersion));
            // String.valueOf on a String turns a null appId into the literal text "null".
            builder.b("appId", String.valueOf(appId));
            builder.b("subBiz", BizDispatcher.getStringOrMain(subBiz));
            q.y httpUrl = builder.a();
            Request.a_2 requestBuilder = new Request.a_2();
            requestBuilder.a(httpUrl.r());
            Request request = requestBuilder.a();
            FileResourceHelper.createHttpClient(sessionToken, currentUserId, deviceId).a(request).a(
                    new ShareDialogFactory(callback)
            );
        } else {
            // Uses the cached config when it is non-empty, otherwise the built-in default (version
            // 11). Its "data" field is itself an escaped JSON string, so consumers parse twice.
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
     * Builds six cookies, all scoped to the given url argument, in a fixed order: session token,
     * userId, did, ver, sysver, imsdkver.
     */
    public static List<q.o_2> buildCookies(String url, String sessionToken, String userId, String curDeviceId) {
        List<q.o_2> cookies = new ArrayList<>();

        // st
        q.o_2.a_2 builder = new q.o_2.a_2();
        builder.a(url);
        // The token cookie's name depends on the business name; a biz name "im" gives "im_st".
        builder.b(String.format("%s_st", ImClient.getDefault().getBizName()));
        builder.c(sessionToken);
        cookies.add(builder.a());

        q.o_2.a_2 userIdBuilder = new q.o_2.a_2();
        userIdBuilder.a(url);
        userIdBuilder.b("userId");
        userIdBuilder.c(userId);
        cookies.add(userIdBuilder.a());

        q.o_2.a_2 deviceIdBuilder = new q.o_2.a_2();
        deviceIdBuilder.a(url);
        deviceIdBuilder.b("did");
        deviceIdBuilder.c(curDeviceId);
        cookies.add(deviceIdBuilder.a());

        q.o_2.a_2 verBuilder = new q.o_2.a_2();
        verBuilder.a(url);
        verBuilder.b("ver");
        verBuilder.c(Azeroth.get().getCommonParams().getAppVersion());
        cookies.add(verBuilder.a());

        q.o_2.a_2 sysverBuilder = new q.o_2.a_2();
        sysverBuilder.a(url);
        sysverBuilder.b("sysver");
        sysverBuilder.c(Azeroth.get().getCommonParams().getSysRelease());
        cookies.add(sysverBuilder.a());

        q.o_2.a_2 imsdkverBuilder = new q.o_2.a_2();
        imsdkverBuilder.a(url);
        imsdkverBuilder.b("imsdkver");
        imsdkverBuilder.c(IMManager.getDefault().getVersion());
        cookies.add(imsdkverBuilder.a());

        return cookies;
    }

    public interface UploadListener {
        void onUploadEvent(String eventKey, String value, String fileType);
    }

    /**
     * Returns a lambda that cancels the queued call. Returns null when nothing was enqueued: the
     * path was empty, already remote, or the request could not be built. In each case the callback
     * has already been told.
     */
    public static f_2 uploadFile(String subBiz, final String fileType, final int resourceType, final boolean needEncrypt,
                                 final String filePath, @NonNull final UploadManager.UploadCallback callback) {
        String token = ImClient.getDefault().getServiceToken2();

        // Null covers both an error and the remote-path case, where onSuccess already fired with
        // the unchanged path.
        File realFile = resolveLocalFile(filePath, callback);
        if (realFile == null) {
            return null;
        }

        okhttp3.RequestBody body = createRequestBody(OCTET_STREAM, realFile, callback);

        String currentUserId = ImClient.getDefault().getUserId4();

        try {
            // Building the request reads the whole file for its MD5, which is where the checked
            // exceptions come from.
            Request request = buildUploadRequest(subBiz, body, realFile.getAbsolutePath(), fileType,
                    HttpHelper.getDownloadVerifyType(resourceType, needEncrypt));

            // Refreshes the shared credentials with the current token, which affects other
            // requests on the same client.
            q.g_2 call = createHttpClient(
                    token, currentUserId, ImClient.getDefault().getDeviceIdentifier()
            ).a(request);
            // elapsedRealtime is monotonic, so the cost measured from here is unaffected by
            // wall-clock changes.
            final long startTime = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.onStart();
            }
            MyLog.e("FileResourceHelper", "enqueue");
            call.a(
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

    public static void logUploadFailed(int errorCode) {
        Map<String, Object> params = LogProvider.getCommonParams();
        params.put("errorCode", String.valueOf(errorCode));
        reportStatEvent(LogEventKey.IMSDK_UPLOAD_RES_FAILED.getEventKey(), params);
    }

    public static void logUploadSuccess(long timeCost) {
        Map<String, Object> params = LogProvider.getCommonParams();
        params.put("timeCost", String.valueOf(timeCost));
        reportStatEvent(LogEventKey.IMSDK_UPLOAD_RES_SUCCESS.getEventKey(), params);
    }

    /**
     * Events are tagged sdkName "imsdk" with an empty subBiz, and sampled at the client's command
     * sample ratio.
     */
    public static void reportStatEvent(String eventKey, Map<String, Object> params) {
        String str = eventKey;
        Azeroth.get().getLogger().addCustomStatEvent(CustomStatEvent.builder()
                .commonParams(CommonParams.builder().sdkName("imsdk").subBiz("")
                        .sampleRatio(MessageSDKClient.getDefaultClient().getCommandSampleRatio()).build())
                .key(str).value(GsonUtil.toJson(params)).build());
    }

    /**
     * Listeners run synchronously in list order. Adding or removing a listener during this loop,
     * including from inside a listener, throws ConcurrentModificationException.
     */
    public static void notifyListeners(String eventKey, String value, String fileType) {
        for (UploadListener listener : sListeners) {
            listener.onUploadEvent(eventKey, value, fileType);
        }
    }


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
     * Null does not always mean failure. Empty input gives onError(-100), and a non-local path
     * gives onSuccess with the path unchanged.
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
        String encodedPath = Uri.parse(file).getEncodedPath();
        if (encodedPath == null) {
            callback.onError(-100, "file is null");
            return null;
        }
        File realFile = new File(encodedPath);
        // A relative path resolves against the process working directory.
        return new File(realFile.getAbsolutePath());
    }

    public static okhttp3.RequestBody createRequestBody(final q.A mediaType, final File file,
                                          final UploadManager.UploadCallback callback) {
        return new SuggestionViewModel(mediaType, file, callback);
    }

    public static Request buildUploadRequest(String subBiz, okhttp3.RequestBody body, String filePath, String fileType,
                                             int downloadVerifyType)
            throws IOException, NoSuchAlgorithmException {
        q.y httpUrl = HttpHelper.buildUrl(subBiz, "rest/v2/app/upload").a();
        // The extension is lowercased and is empty when there is none; "IMG.JPG" gives "jpg", sent
        // as file-type ".jpg".
        String fileExt = com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(FileUtils.getFileExt(filePath)).toLowerCase();
        Request.a_2 builder = new Request.a_2();
        builder.a(httpUrl.r());
        builder.c(body);
        // The header is the Base64 of the raw 16-byte digest, not hex. NO_WRAP keeps newlines out
        // of the header value.
        builder.a("Content-MD5", Base64.encodeToString(MD5Utils.getFileMD5Digest(filePath), Base64.NO_WRAP));
        builder.a("Content-Type",
                Optional2.fromNullable(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)).or("*/*"));
        builder.a("download-verify-type", String.valueOf(downloadVerifyType));
        builder.a("target", fileType);
        builder.a("file-type", "." + fileExt);
        builder.a("app-id", ImClient.getDefault().getUidString());
        builder.a("kpn", ImClient.getDefault().getProductName2());
        builder.a("appver", Azeroth.get().getCommonParams().getAppVersion());
        builder.a("sys", Azeroth.get().getCommonParams().getSysRelease());
        builder.a("imsdkver", "3.3.3-beta1");
        // The sub-biz header is added only for a non-empty subBiz.
        if (!TextUtils.isEmpty(subBiz)) {
            builder.a("sub-biz", subBiz);
        }

        return builder.a();
    }

}
