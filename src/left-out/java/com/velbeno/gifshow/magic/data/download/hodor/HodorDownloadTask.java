/*
 * Wraps one ResourceDownloadTask. The constructor fixes an id, copies the request headers, can
 * swap the URL host for a DNS-resolved IP, and builds the underlying task with a status callback.
 * start and resume post their work to the UI thread. Each state change the underlying task reports
 * updates the byte counters and taskStatus and is passed on to every registered
 * HodorDownloadListener. blockComplete runs on the callback thread before the completion events
 * are posted, so listeners can do blocking work there. The nested HodorDownloadRequest holds the
 * URL, destination, headers, id and IP, with chained setters.
 */
package com.velbeno.gifshow.magic.data.download.hodor;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.URLUtil;

import com.kwai.video.hodor.ResourceDownloadTask;
import com.kwai.video.hodor.ResourceDownloadTask.ResourceDownloadCallback;
import com.kwai.video.hodor.ResourceDownloadTask.TaskInfo;
import com.velbeno.download.DownloadConfigHolder;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.httpdns.ResolvedIP;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.singleton.Singleton;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

public class HodorDownloadTask {
    public static final int MB = 1048576;
    /**
     * Overwritten by every status callback with the progress bytes the underlying task reports.
     */
    public long mDownloadedBytesSoFar;
    /**
     * A copy-on-write list, so each fan-out loop iterates a snapshot and a listener may add or
     * remove listeners from inside a callback.
     */
    public volatile List<HodorDownloadListener> mDownloadListeners;
    public long mFileBytesSize;
    /**
     * Either the request's non-zero id or a hash from HodorDownloadUtil.generateId; it is also the
     * string key of the underlying task.
     */
    public int mId;
    public HodorDownloadRequest mRequest;
    public ResourceDownloadTask mRealTask;
    /**
     * -1 until start's runnable runs. start and state-0 reports set 0, reports of states 1 and 2
     * set 1 and 2, and any other state sets 3.
     */
    public int taskStatus = -1;

    public static class HodorDownloadRequest {
        public int mAllowedNetworkTypes = 3;
        public int mCallbackProgressTimes = 0;
        public int mConnectTimeout = -1;
        public String mDestinationDir;
        public String mDestinationFileName;
        public String mDownloadUrl;
        public String mIp;
        public int mPriority;
        public int mReadTimeout = -1;
        public final Map<String, String> mRequestHeaders = new HashMap();
        public int mRetryTimes = 3;

        @SuppressLint({"UseSparseArrays"})
        public Map<Integer, Serializable> mTagMap = new HashMap();
        public int mWriteTimeout = -1;
        /**
         * 0 means unset, in which case the task derives an id from the URL, directory and file
         * name.
         */
        public int mId = 0;

        public String getDestinationDir() {
            return this.mDestinationDir;
        }

        /**
         * Null and non-HTTP(S) URLs are rejected. The configured download directory is created if
         * it is absent and becomes the default destination.
         */
        public HodorDownloadRequest(String downloadUrl) {
            if (downloadUrl == null) {
                throw new NullPointerException();
            } else if (URLUtil.isNetworkUrl(downloadUrl)) {
                if (!DownloadConfigHolder.getDownloadDir().exists()) {
                    DownloadConfigHolder.getDownloadDir().mkdirs();
                }
                this.mDestinationDir = DownloadConfigHolder.getDownloadDir().getPath();
                this.mDownloadUrl = downloadUrl;
                NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(DownloadConfigHolder.getContext());
                // getType 0 is ConnectivityManager.TYPE_MOBILE, so the value is 3 only on an
                // active mobile network, and 2 with no active network or any other type.
                if (activeNetworkInfo == null || activeNetworkInfo.getType() != 0) {
                    this.mAllowedNetworkTypes = 2;
                } else {
                    this.mAllowedNetworkTypes = 3;
                }
            } else {
                throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + downloadUrl);
            }
        }

        public HodorDownloadRequest setDestinationDir(String destinationDir) {
            this.mDestinationDir = destinationDir;
            return this;
        }

        public HodorDownloadRequest setId(int id) {
            this.mId = id;
            return this;
        }

        public HodorDownloadRequest setDestinationFileName(String fileName) {
            this.mDestinationFileName = fileName;
            return this;
        }

        public int id() {
            return this.mId;
        }

        public String url() {
            return this.mDownloadUrl;
        }

        public String targetDir() {
            return this.mDestinationDir;
        }

        public String targetFileName() {
            return this.mDestinationFileName;
        }

        /**
         * Adding a header name that is already present replaces its value.
         */
        public HodorDownloadRequest addRequestHeader(String header, String value) {
            if (header == null) {
                throw new NullPointerException("header cannot be null");
            } else if (!header.contains(":")) {
                if (value == null) {
                    value = "";
                }
                this.mRequestHeaders.put(header, value);
                return this;
            } else {
                throw new IllegalArgumentException("header may not contain ':'");
            }
        }

        public Map<String, String> headers() {
            return this.mRequestHeaders;
        }

        public String ip() {
            return this.mIp;
        }
    }

    /**
     * Configure the request fully before calling this: the id, URL, headers and save path are
     * fixed here, and later setters on the request do not reach the underlying task.
     */
    public HodorDownloadTask(HodorDownloadRequest hodorDownloadRequest) {
        this.mDownloadListeners = new CopyOnWriteArrayList();
        this.mRequest = hodorDownloadRequest;
        if (hodorDownloadRequest.id() != 0) {
            this.mId = hodorDownloadRequest.id();
        } else {
            this.mId = HodorDownloadUtil.generateId(this.mRequest.url(), this.mRequest.targetDir(), this.mRequest.targetFileName());
        }
        String url = this.mRequest.url();
        // Works on a copy, so adding Host leaves the request's own header map unchanged.
        HashMap hashMap = new HashMap(this.mRequest.headers());
        HttpUrl parse = HttpUrl.parse(url);
        if (parse != null) {
            // Host is taken from the original URL before any rewrite, so the server still sees the
            // real host name when the connection goes to an IP.
            hashMap.put("Host", parse.host());
            String ip = hodorDownloadRequest.ip();
            // A preset IP skips DNS. Otherwise the first resolved address is used, and if nothing
            // resolves, ip stays empty and the URL is left unchanged.
            if (ip == null || ip.length() <= 0) {
                List<ResolvedIP> resolveHost = ((DnsResolver) Singleton.get(DnsResolver.class)).resolveHost(parse.host());
                if (resolveHost.size() > 0) {
                    ip = resolveHost.get(0).toString();
                }
                Log.d("resolve_Host", parse.host() + ":" + ip);
            }
            // Connect to the resolved IP directly; the original host goes in the Host header
            if (!TextUtils.isEmpty(ip) && !TextUtils.equals(ip, parse.host())) {
                // Example: if host H resolves to address P, the URL keeps its scheme, path and
                // query but its host becomes P, while the Host header stays H.
                HttpUrl.Builder newBuilder = parse.newBuilder();
                newBuilder.host(ip);
                url = newBuilder.build().toString();
            }
        }
        initTask(url, hashMap);
    }


    /**
     * Uses the task id as the key and getTargetFilePath as the save path, and installs the
     * callback that turns task states into listener events.
     */
    private void initTask(String url, HashMap<String, String> hashMap) {
        this.mRealTask = new ResourceDownloadTask(url, hashMap, String.valueOf(this.mId));
        this.mRealTask.setTaskQosClass(1);
        this.mRealTask.setExpectSavePath(getTargetFilePath());
        this.mRealTask.setSaveMode(1);
        this.mRealTask.setResourceDownloadCallback(new ResourceDownloadCallback() {
            public void onCdnReport(TaskInfo taskInfo) {
                HodorDownloadTask.this.onCdnLog(taskInfo);
            }

            public void onTaskStatusChanged(final TaskInfo taskInfo) {
                // The counters are written on the callback thread before branching, so the getters
                // show the latest report even before the posted UI events run.
                HodorDownloadTask.this.mDownloadedBytesSoFar = taskInfo.getProgressBytes();
                HodorDownloadTask.this.mFileBytesSize = taskInfo.getTotalBytes();
                if (taskInfo.getTaskState() == 2) {
                    HodorDownloadTask.this.taskStatus = 2;
                    Utils.runOnUiThread(new Runnable() {
                        public void run() {
                            HodorDownloadTask.this.onCanceled(taskInfo);
                        }
                    });
                } else if (taskInfo.getTaskState() == 1) {
                    HodorDownloadTask.this.taskStatus = 1;
                    try {
                        HodorDownloadTask.this.blockComplete();
                        Utils.runOnUiThread(new Runnable() {
                            public void run() {
                                HodorDownloadTask.this.onProgress(taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
                                HodorDownloadTask.this.onCompleted(taskInfo);
                            }
                        });
                    } catch (Throwable e) {
                        Utils.runOnUiThread(new Runnable() {
                            public void run() {
                                HodorDownloadTask.this.onFailed(taskInfo);
                            }
                        });
                    }
                } else if (taskInfo.getTaskState() == 0) {
                    HodorDownloadTask.this.taskStatus = 0;
                    Utils.runOnUiThread(new Runnable() {
                        public void run() {
                            HodorDownloadTask.this.onProgress(taskInfo.getProgressBytes(), taskInfo.getTotalBytes());
                        }
                    });
                } else {
                    HodorDownloadTask.this.taskStatus = 3;
                    Utils.runOnUiThread(new Runnable() {
                        public void run() {
                            HodorDownloadTask.this.onFailed(taskInfo);
                        }
                    });
                }
            }
        });
    }

    /**
     * True only from start's runnable, or a state-0 report, until the next report of any other
     * state.
     */
    public boolean isRunning() {
        return this.taskStatus == 0;
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is called at most once
     * per event.
     */
    public void addListener(HodorDownloadListener hodorDownloadListener) {
        if (hodorDownloadListener != null && !this.mDownloadListeners.contains(hodorDownloadListener)) {
            this.mDownloadListeners.add(hodorDownloadListener);
        }
    }

    /**
     * Runs on the callback thread. An exception from any listener ends the loop, leaving later
     * listeners uncalled, and propagates to the caller.
     */
    public void blockComplete() throws IOException {
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.blockComplete(this);
        }
    }

    public void clearListener() {
        this.mDownloadListeners.clear();
    }

    public long getDownloadedBytesSoFar() {
        return this.mDownloadedBytesSoFar;
    }

    public long getFileBytesSize() {
        return this.mFileBytesSize;
    }

    public int getId() {
        return this.mId;
    }

    public HodorDownloadRequest getRequest() {
        return this.mRequest;
    }

    /**
     * Target directory and file name joined with '/'; this is the save path given to the
     * underlying task.
     */
    public String getTargetFilePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mRequest.targetDir());
        sb.append("/");
        sb.append(this.mRequest.targetFileName());
        return sb.toString();
    }

    public void onCanceled(TaskInfo taskInfo) {
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.onCanceled(this);
        }
    }

    /**
     * Forwards CDN reports directly on the callback thread, without posting to the UI thread.
     */
    public void onCdnLog(TaskInfo taskInfo) {
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.onCdnReport(this, taskInfo);
        }
    }

    public void onCompleted(TaskInfo taskInfo) {
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.onCompleted(this);
        }
    }

    /**
     * One HodorException carrying the TaskInfo is built per failure, and every listener receives
     * that same instance.
     */
    public void onFailed(TaskInfo taskInfo) {
        HodorException exception = new HodorException().setTaskInfo(taskInfo);
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.onFailed(this, exception);
        }
    }

    public void onProgress(long soFarBytes, long totalBytes) {
        for (HodorDownloadListener listener : this.mDownloadListeners) {
            listener.onProgress(this, soFarBytes, totalBytes);
        }
    }

    public void removeListener(HodorDownloadListener hodorDownloadListener) {
        if (hodorDownloadListener != null) {
            this.mDownloadListeners.remove(hodorDownloadListener);
        }
    }

    /**
     * Runs on the UI thread. taskStatus is left unchanged here; the next status callback updates
     * it.
     */
    public void resume() {
        Utils.runOnUiThread(new Runnable() {
            public void run() {
                HodorDownloadTask.this.mRealTask.resume();
            }
        });
    }

    public void speedLimit(boolean enable) {
    }

    /**
     * The submit is posted to the UI thread with a 10 ms delay. taskStatus is set just before submit.
     */
    public void start() {
        Utils.runOnUiThreadDelay(new Runnable() {
            public void run() {
                HodorDownloadTask.this.taskStatus = 0;
                HodorDownloadTask.this.mRealTask.submit();
            }
        }, 10);
    }

}
