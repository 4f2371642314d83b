/*
 * Downloads a zip for a hybrid package id into the app's files directory, naming it from the
 * checksum plus the URL's extension. The download runs on a shared three-thread pool. Once it
 * completes, the zip is unpacked into the target folder, the resource config for that id is parsed
 * again, and the zip is deleted. Results go to the optional callback.
 */
package com.kwai.yoda.hybrid;

import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.yoda.cache.ResourceCache;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.util.NetUtil;
import com.kwai.yoda.util.YodaLogUtil;

import androidx.annotation.NonNull;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class YodaHttpRequest {

    public static final String TAG = "YodaHttpRequest";

    private static final class ExcutorHolder {
        /**
         * The holder class defers creating the pool until the first download touches it.
         */
        public static final ThreadPoolExecutor UNZIP_EXCUTOR = Async.newFixedThreadPoolExecutor(TAG, 3);
    }

    public static void download(@NonNull final String hyId,
                                final String url,
                                boolean onlyWifi,
                                String checkSum,
                                final File targetUpZipPath,
                                final FileDownloadCallback callback) {
        // Both values are required because the checksum names the local file and tags the request.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(checkSum)) {
            if (callback != null) {
                callback.onFailure(ResultType.PARAMETER_ERROR, "params invalid");
            }
            return;
        }
        // With onlyWifi set and a network other than WIFI, the call returns without invoking the
        // callback at all.
        if (onlyWifi && !"WIFI".equals(NetUtil.getNetType(Azeroth.get().getContext()))) {
            return;
        }
        ANRequest.DownloadBuilder builder = AndroidNetworking.download(url, Azeroth.get().getContext().getFilesDir().getAbsolutePath(), getFileNameFromUrl(url, checkSum));
        // Tagging by checksum groups the request under the same value used for its file name.
        builder.setTag(checkSum);
        builder.setPriority(Priority.MEDIUM);
        builder.setExecutor(ExcutorHolder.UNZIP_EXCUTOR);
        builder.build().startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Rebuilds the same path that was handed to download, from the files directory and
                // getFileNameFromUrl.
                String zipPath = Azeroth.get().getContext().getFilesDir() + File.separator + getFileNameFromUrl(url, checkSum);
                try {
                    ZipUtil.unZipFolder(zipPath, targetUpZipPath.getAbsolutePath());
                    // Runs only if unzipping succeeded.
                    ResourceCache.parseResourceConfig(hyId);
                } catch (Exception e) {
                    YodaLogUtil.w(TAG, Log.getStackTraceString(e));
                    if (callback != null) {
                        callback.onFailure(ResultType.UNZIP_ERROR, e.getMessage());
                    }
                }

                // Runs whether or not unzipping failed. When the zip exists, the callback gets
                // onFinish with the zip's byte size, even after onFailure, and the zip is then
                // deleted.
                File zipFile = new File(zipPath);
                if (zipFile.exists()) {
                    if (callback != null) {
                        callback.onFinish(zipFile.length());
                    }
                    zipFile.delete();
                }
            }

            @Override
            public void onError(ANError anError) {
                YodaLogUtil.e(TAG, "error message : " + anError.getErrorDetail());
                if (callback != null) {
                    callback.onFailure(ResultType.FETCH_URL_ERROR, anError.getMessage());
                }
            }
        });
    }

    // checksum followed by the extension of the url's file name
    public static String getFileNameFromUrl(String url, String checkSum) {
        // Example: "a/b/pkg.zip" with checksum "abc" gives "abc.zip". If the last segment has no
        // '.', the checksum alone is returned.
        int lastIndex = url.lastIndexOf('/');
        // With no '/' in the url, lastIndexOf gives -1 and the whole url is used as the file name.
        String fileName = url.substring(lastIndex + 1);
        int suffixIndex = fileName.lastIndexOf('.');
        return suffixIndex < 0 ? checkSum : checkSum + fileName.substring(suffixIndex);
    }
}
