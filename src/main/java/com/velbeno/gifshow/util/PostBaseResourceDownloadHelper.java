package com.velbeno.gifshow.util;

import androidx.annotation.NonNull;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.SimpleDownloadListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the resource of an editor item (sticker ...) into its own folder through the app's
 * DownloadManager: one download per item at a time, its progress (0..100) kept while it runs.
 * A finished file is handed to onDownloaded (a zip is unpacked there) before listeners hear of it.
 */
public abstract class PostBaseResourceDownloadHelper<T> {

    /** Follows one item's download. */
    public interface Listener<T> {
        void onProgress(@NonNull T resource, int current, int total);

        void onCompleted(@NonNull T resource, String localPath);

        void onFailed(@NonNull T resource, Throwable error);
    }

    private final Map<String, Integer> mTaskIds = new ConcurrentHashMap<>();
    private final Map<String, Integer> mProgress = new ConcurrentHashMap<>();

    /** The item's key: one download and one folder per key. */
    public abstract String getResourceKey(@NonNull T resource);

    /** The url to fetch, or null when the item has none. */
    public abstract String getDownloadUrl(@NonNull T resource);

    /** The folder the item's resource ends up in. */
    public abstract File getResourceDir(@NonNull T resource);

    /** Turns the fetched file into the item's resource (unpacking a zip in its folder). */
    public void onDownloaded(@NonNull T resource, File file) throws IOException {
        if (file.getName().endsWith(".zip")) {
            UnzipUtils.unzipFile(file, getResourceDir(resource).getAbsolutePath());
            file.delete();
        }
    }

    public boolean isRunning(@NonNull T resource) {
        return mTaskIds.containsKey(getResourceKey(resource));
    }

    /** The running download's progress, 0..100; 0 when none runs. */
    public int getProgress(@NonNull T resource) {
        Integer progress = mProgress.get(getResourceKey(resource));
        return progress == null ? 0 : progress;
    }

    public void cancel(@NonNull T resource) {
        String key = getResourceKey(resource);
        Integer taskId = mTaskIds.remove(key);
        mProgress.remove(key);
        if (taskId != null) {
            DownloadManager.getInstance().cancel(taskId);
        }
    }

    /** Starts the item's download unless one runs for it; listener may be null. */
    public void download(@NonNull final T resource, final Listener<T> listener) {
        final String key = getResourceKey(resource);
        if (mTaskIds.containsKey(key)) {
            return;
        }
        String url = getDownloadUrl(resource);
        if (url == null) {
            if (listener != null) {
                listener.onFailed(resource, new IOException("no url for " + key));
            }
            return;
        }
        File dir = getResourceDir(resource);
        dir.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url)
                .setDestinationDir(dir.getAbsolutePath())
                .setDestinationFileName(name.isEmpty() ? key : name);
        mProgress.put(key, 0);
        int taskId = DownloadManager.getInstance().start(request, new SimpleDownloadListener() {
            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                if (totalBytes > 0) {
                    mProgress.put(key, (int) (100L * soFarBytes / totalBytes));
                }
                if (listener != null) {
                    listener.onProgress(resource, soFarBytes, totalBytes);
                }
            }

            @Override
            public void completed(DownloadTask task) {
                try {
                    onDownloaded(resource, new File(task.getTargetFilePath()));
                    finish();
                    if (listener != null) {
                        listener.onCompleted(resource, getResourceDir(resource).getAbsolutePath());
                    }
                } catch (IOException e) {
                    error(task, e);
                }
            }

            @Override
            public void error(DownloadTask task, Throwable e) {
                finish();
                if (listener != null) {
                    listener.onFailed(resource, e);
                }
            }

            @Override
            public void canceled(DownloadTask task) {
                finish();
            }

            private void finish() {
                mTaskIds.remove(key);
                mProgress.remove(key);
            }
        });
        if (mProgress.containsKey(key)) {
            mTaskIds.put(key, taskId);
        }
    }
}
