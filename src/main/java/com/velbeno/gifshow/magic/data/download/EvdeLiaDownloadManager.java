/*
 * Downloads whatever parts an EvdeLia is missing (its effect resource, its models and its native
 * libraries installed as plugins) and relays progress, completion and failure to listeners
 * registered under the EvdeLia's unique identifier. download() reads a bit flag of missing parts
 * (1 resource, 2 models, 4 libraries), clears bits whose need-lists turn out empty, then starts
 * every remaining part with one shared CompoundListener. That listener keeps a percentage per part
 * and ORs in each part's bit as it finishes; once the bits equal the flag, dispatchCompleted
 * notifies the registered set and removes it. Listener sets and the last combined progress sit in
 * static concurrent maps shared by every caller, and dispatchError also notifies and then removes
 * the set.
 */
package com.velbeno.gifshow.magic.data.download;

import com.google.common.collect.Sets;
import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceDownloadProgressHelper;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import resource.log.ResourceLibraryLogger;

import app.task.Task;

import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EvdeLiaDownloadManager implements IEvdeLiaDownloader {
    public static final String TAG = "EvdeLiaDownloadManager";

    /**
     * Listener sets keyed by unique identifier; dispatchCompleted and dispatchError remove the
     * whole entry after notifying, so a registration lasts for one download round only.
     */
    public static Map<String, Set<MagicDownloadListener>> sDownloadTaskListener = new ConcurrentHashMap<>();
    /**
     * Last combined percentage per unique identifier, written by dispatchProgress and read by
     * getDownloadTaskProgress.
     */
    public static Map<String, Integer> sDwoanloadTaskProgress = new ConcurrentHashMap<>();

    public static final int PROGRESS_MAX = 100;

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    static class InstanceHolder {
        public static EvdeLiaDownloadManager sInstance = new EvdeLiaDownloadManager();
    }

    public static EvdeLiaDownloadManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * A null varargs array is ignored, and duplicate listeners collapse because the value is a
     * set. The synchronized block makes check-then-put atomic, so two callers cannot each install
     * a fresh set and lose the other's listeners.
     */
    @Override
    public void addListener(@NonNull MagicEmoji.EvdeLia evdeLia, MagicDownloadListener... listener) {
        if (listener == null) {
            return;
        }
        String id = evdeLia.getUniqueIdentifier();
        synchronized (sDownloadTaskListener) {
            if (sDownloadTaskListener.get(id) == null) {
                sDownloadTaskListener.put(id, Sets.newConcurrentHashSet());
            }
        }
        Set<MagicDownloadListener> listenerSet = sDownloadTaskListener.get(id);
        // The entry can vanish between the block and this read if a dispatch removes it
        // concurrently.
        if (listenerSet == null) {
            return;
        }
        for (MagicDownloadListener magicDownloadListener : listener) {
            listenerSet.add(magicDownloadListener);
        }
    }

    // 关联magicFace对应资源下载
    // 如果被调用之前所有资源已下载, 返回结果通过Integer.MIN_VALUE判断
    @Override
    public int download(@NonNull MagicEmoji.EvdeLia evdeLia, MagicDownloadListener... downloadListener) {
        // When the flag is 0 every part is already present, so the given listeners are called on
        // the UI thread directly without being registered, and Integer.MIN_VALUE tells the caller
        // nothing was started.
        Log.i(TAG, "download:" + evdeLia.mName + "unique_id:" + evdeLia.getUniqueIdentifier() + " id:" + evdeLia.mId);

        int flag = EvdeLiaResourceHelper.getNeedDownloadEvdeLiaFlag(evdeLia);
        if (flag == 0) {
            Log.i(TAG, evdeLia.mName + " already exist.");
            // 返回整数最小值表示download 任务已经完成
            if (downloadListener != null) {
                Utils.runOnUiThread(() -> {
                    for (MagicDownloadListener listener1 : downloadListener) {
                        listener1.onCompleted(evdeLia);
                    }
                });
            }
            return Integer.MIN_VALUE;
        }

        return download(evdeLia, flag, downloadListener);
    }

    // flag 位: 1 魔法表情资源, 2 模型, 4 so
    private int download(@NonNull MagicEmoji.EvdeLia evdeLia, int flag, MagicDownloadListener... downloadListener) {
        if (evdeLia == null) {
            return Integer.MIN_VALUE;
        }
        // Listeners are registered before the running check, so a caller that joins a download
        // already in progress still gets its events and receives the existing resource download
        // id.
        addListener(evdeLia, downloadListener);
        if (isDownloading(evdeLia)) {
            Log.i(TAG, "already download " + evdeLia.mName + " flag:" + flag);
            return EvdeLiaDownloadHelper.getInstance().getDownloadId(evdeLia);
        }
        List<String> yModelsNeedDownload = null;
        List<String> librarysNeedDownload = null;

        // Example: flag 7 with an empty model list becomes 5 below, and with an empty library list
        // as well it becomes 1; flag 6 with both lists empty becomes 0 and completes at once.
        if ((flag & 2) != 0) {
            yModelsNeedDownload = EvdeLiaResourceHelper.getNeedDownloadYModels(evdeLia);
        }
        if ((flag & 4) != 0) {
            librarysNeedDownload = EvdeLiaResourceHelper.getNeedDownloadSharedObject(evdeLia);
        }

        // 模型不需要下载则不下载
        if (CollectionUtils.isEmpty(yModelsNeedDownload)) {
            flag &= ~2;
        }

        // so 不需要下载则不下载
        if (CollectionUtils.isEmpty(librarysNeedDownload)) {
            flag &= ~4;
        }
        //如果三个全部执行完毕
        if (flag == 0) {
            Log.i(TAG, "return download " + evdeLia.mName + " flag:" + flag);
            dispatchCompleted(evdeLia);
            return Integer.MIN_VALUE;
        }
        Log.i(TAG, "download " + evdeLia.mName + " flag:" + flag + " ymodels:" + (yModelsNeedDownload != null ? yModelsNeedDownload.toString() : " null") + " libs:" + (librarysNeedDownload != null ? librarysNeedDownload.toString() : " null"));
        // One listener is shared by every part so it can combine their progress and tell when the
        // last requested bit has been set.
        CompoundListener listener = createCompoundDownloadListener(evdeLia, flag, yModelsNeedDownload);
        // Stays Integer.MIN_VALUE only if no known bit remains; model or library work sets 0, and
        // a resource download replaces it with the helper's id.
        int downloadId = Integer.MIN_VALUE;
        if ((flag & 2) != 0) {
            downloadId = 0;
            ResourceDownloadProgressHelper.getInstance().download(evdeLia.getUniqueIdentifier(), yModelsNeedDownload, listener);
        }
        if ((flag & 4) != 0) {
            downloadId = 0;
            downloadEvdeLiaSo(evdeLia, librarysNeedDownload.toArray(new String[librarysNeedDownload.size()]), listener);
        }

        if ((flag & 1) != 0) {
            downloadId = EvdeLiaDownloadHelper.getInstance().download(evdeLia, listener, false);
        }

        return downloadId;
    }

    @Override
    public Observable<Float> downloadEvdeLia(MagicEmoji.EvdeLia evdeLia) {
        // Nothing starts until subscription, and each subscription calls download again. Progress
        // is capped at 0.99 so that 1.0 arrives only with completion, e.g. 100/100 emits 0.99 and
        // then onCompleted emits 1.
        return Observable.create((ObservableOnSubscribe<Float>) emitter -> {
            download(evdeLia, new MagicDownloadListener() {
                @Override
                public void onProgress(MagicEmoji.EvdeLia EvdeLia, int current, int total) {
                    emitter.onNext(Math.min(1.0f * current / total, 0.99f));
                }

                @Override
                public void onCompleted(MagicEmoji.EvdeLia evdeLia) {
                    emitter.onNext(1f);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(MagicEmoji.EvdeLia evdeLia, Throwable reason) {
                    emitter.onError(reason);
                }
            });
        });
    }

    /**
     * 只下载ID对应的magicFace
     */
    @Override
    public void downloadEvdeLia(String evdeLiaId) {

        Observable<MagicEmoji.EvdeLia> evdeLiaObservable;
        // An EvdeLia the controller already holds is used directly; otherwise it is looked up
        // asynchronously. The download then starts on the computation scheduler with a listener
        // that only logs completion, and a failed lookup is only logged.
        MagicEmoji.EvdeLia evdeLia = EvdeLiaController.getEvdeLiaFromId(evdeLiaId);
        if (evdeLia != null) {
            evdeLiaObservable = Observable.just(evdeLia);
        } else {
            evdeLiaObservable = EvdeLiaController.safelyGetEvdeLiaFromId(evdeLiaId);
        }
        Log.i(TAG, "downloadEvdeLia evdeLiaId:" + evdeLiaId);
        evdeLiaObservable.observeOn(ThreadSchedulers.computationScheduler).subscribe(face -> {
                    MagicDownloadListener listener = new MagicDownloadListener() {
                        @Override
                        public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
                            Log.i(TAG, "downloadEvdeLia onCompleted:" + evdeLia.mName);
                        }

                    };
                    download(face, listener);
                }
                , throwable -> Log.e(TAG, "downloadEvdeLia " + evdeLiaId, throwable));
    }

    /**
     * Installs the listed libraries through Dva's plugin installer. Reported progress is truncated
     * to int and weighed by calculatProgress as a value out of PROGRESS_MAX.
     */
    private void downloadEvdeLiaSo(MagicEmoji.EvdeLia evdeLia, String ids[], @NonNull CompoundListener listener) {
        Log.i(TAG, "need downloadEvdeLiaSo:" + ids);
        List<String> netSoList = Arrays.asList(ids);
        Dva.instance().getPluginInstallManager().installPlugins(netSoList).addListener(new Task.TaskListener<List<String>>() {
            @Override
            public void onProgress(float downloadProgress) {
                Log.v(TAG, "so onProgress " + downloadProgress);
                if (listener != null) {
                    listener.mSoProgress = (int) downloadProgress;
                }
                Utils.runOnUiThread(() -> dispatchProgress(evdeLia, listener));
            }

            @Override
            public void onFailed(Exception e) {
                Log.i(TAG, "so load onFail");
                Utils.runOnUiThread(() -> dispatchError(evdeLia, e));
            }

            @Override
            public void onSucceed(List<String> list) {
                Log.i(TAG, "so load success");
                listener.mSoProgress = PROGRESS_MAX;
                // markStatus returns true only for the part that completes the flag, so completion
                // is dispatched by whichever part finishes last.
                if (listener.markStatus(4)) {
                    Utils.runOnUiThread(() -> dispatchCompleted(evdeLia));
                }
            }
        });
        // Runs right after the install is started, without waiting for it to finish.
        ResourceLibraryLogger.INSTANCE.logLibraries(ids);
    }

    @Override
    public int getDownloadTaskProgress(@NonNull String id) {
        // An identifier with no recorded progress reads as 0.
        return sDwoanloadTaskProgress.containsKey(id) ? sDwoanloadTaskProgress.get(id) : 0;
    }

    @Override
    public boolean isDownloading(@NonNull MagicEmoji.EvdeLia evdeLia) {
        return ResourceDownloadProgressHelper.getInstance().isDownloading(evdeLia.getUniqueIdentifier())
                || EvdeLiaDownloadHelper.getInstance().isRunning(evdeLia);
    }

    private CompoundListener createCompoundDownloadListener(@NonNull MagicEmoji.EvdeLia evdeLia, int flag, List<String> ymodels) {
        return new CompoundListener(evdeLia, flag, ymodels);
    }

    // 只重新下载魔法表情资源
    @Override
    public int reDownloadRes(@NonNull MagicEmoji.EvdeLia evdeLia, MagicDownloadListener downloadListener) {
        // Forces flag 1 so only the effect resource is fetched again; a null listener becomes an
        // empty array so addListener receives a non-null array.
        return download(evdeLia, 1, (downloadListener != null) ? new MagicDownloadListener[]{downloadListener} : new MagicDownloadListener[]{});
    }

    @Override
    public void removeListener(MagicEmoji.EvdeLia evdeLia, MagicDownloadListener downloadListener) {
        // Removes one listener; the set stays registered even if it becomes empty.
        if (evdeLia == null || downloadListener == null) {
            return;
        }

        Set<MagicDownloadListener> listenerSet = sDownloadTaskListener.get(evdeLia.getUniqueIdentifier());

        if (listenerSet == null) {
            return;
        }
        listenerSet.remove(downloadListener);
    }

    /**
     * Drops the whole listener set for the identifier, ending delivery for this round.
     */
    public static void removeListener(@NonNull MagicEmoji.EvdeLia evdeLia) {
        sDownloadTaskListener.remove(evdeLia.getUniqueIdentifier());
    }

    /**
     * Called from whichever thread finishes the last part; only Normal-type EvdeLias notify the
     * controller. Removal happens after notifying, so events arriving later find no listeners.
     */
    public static void dispatchCompleted(MagicEmoji.EvdeLia evdeLia) {
        Log.d(TAG, "onCompleted" + evdeLia.mName);
        if (evdeLia.mEvdeLiaType == MagicEmoji.EvdeLiaType.Normal) {
            EvdeLiaController.onEvdeLiaDownloadComplete(evdeLia);
        }

        Set<MagicDownloadListener> listenerSet = sDownloadTaskListener.get(evdeLia.getUniqueIdentifier());
        if (listenerSet != null) {
            for (MagicDownloadListener listener : listenerSet) {
                listener.onCompleted(evdeLia);
            }
        }
        removeListener(evdeLia);
    }

    public static void dispatchError(MagicEmoji.EvdeLia evdeLia, Throwable t) {
        // Detaching from the model helper stops further model callbacks for this identifier after
        // a failure.
        ResourceDownloadProgressHelper.getInstance().removeListener(evdeLia.getUniqueIdentifier());
        Set<MagicDownloadListener> listenerSet = sDownloadTaskListener.get(evdeLia.getUniqueIdentifier());
        if (listenerSet != null) {
            for (MagicDownloadListener listener : listenerSet) {
                listener.onFailed(evdeLia, t);
            }
        }
        removeListener(evdeLia);
    }

    /**
     * Weighted average of the requested parts: libraries 1, models 8, resource 2. Example: flag 7
     * with library 100, models 50 and resource 0 gives (100 + 400 + 0) / 11 = 45. A flag with none
     * of these bits gives 0.
     */
    public static int calculatProgress(@NonNull MagicEmoji.EvdeLia evdeLia, CompoundListener listener) {
        if (listener == null) {
            return 0;
        }
        int progress = 0;
        int total = 0;
        if ((listener.mDownloadFlag & 4) != 0) {
            total += 1;
            progress += listener.mSoProgress;
        }
        if ((listener.mDownloadFlag & 2) != 0) {
            total += 8;
            progress += listener.mModelProgress * 8;
        }

        if ((listener.mDownloadFlag & 1) != 0) {
            total += 2;
            progress += listener.mResProgress * 2;
        }
        return total != 0 ? progress / total : 0;
    }

    /**
     * Every registered listener receives the same combined value out of PROGRESS_MAX, and that
     * value is stored for getDownloadTaskProgress.
     */
    public static void dispatchProgress(@NonNull MagicEmoji.EvdeLia evdeLia, @NonNull CompoundListener listener) {
        int progress = calculatProgress(evdeLia, listener);
        Set<MagicDownloadListener> listenerSet = sDownloadTaskListener.get(evdeLia.getUniqueIdentifier());
        if (listenerSet != null) {
            for (MagicDownloadListener listener1 : listenerSet) {
                listener1.onProgress(evdeLia, progress, PROGRESS_MAX);
            }
        }
        sDwoanloadTaskProgress.put(evdeLia.getUniqueIdentifier(), progress);
    }

    /**
     * Receives resource callbacks as a MagicDownloadListener (bit 1) and model callbacks from
     * ResourceDownloadProgressHelper (bit 2); the library bit is set by downloadEvdeLiaSo through
     * markStatus(4).
     */
    private static class CompoundListener implements MagicDownloadListener, ResourceDownloadProgressHelper.DownloadListener {
        public final MagicEmoji.EvdeLia mEvdeLia;
        public final int mDownloadFlag;
        public int mSoProgress = 0;
        public int mModelProgress = 0;
        public int mResProgress = 0;
        public int mDownloadStatus = 0;
        /**
         * Names of this EvdeLia's models not yet finished; an entry is removed when it completes
         * or fails.
         */
        public List<String> mModels = new ArrayList<>();

        public CompoundListener(@NonNull MagicEmoji.EvdeLia evdeLia, int flag, List<String> models) {
            mEvdeLia = evdeLia;
            mDownloadFlag = flag;
            if (!CollectionUtils.isEmpty(models)) {
                mModels.addAll(models);
            }
        }

        /**
         * Synchronized so parts finishing on different threads cannot lose each other's bits.
         * Example: flag 5, resource finishes, status 1 and false; libraries finish, status 5 and
         * true.
         */
        private synchronized boolean markStatus(int bit) {
            mDownloadStatus |= bit;
            return mDownloadStatus == mDownloadFlag;
        }

        @Override
        public void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int current, int total) {
            // Integer percentage, e.g. current 3 of total 4 gives 75; a total of 0 throws
            // ArithmeticException.
            mResProgress = current * 100 / total;
            dispatchProgress(evdeLia, this);
        }

        @Override
        public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
            mResProgress = PROGRESS_MAX;
            if (markStatus(1)) {
                dispatchCompleted(mEvdeLia);
            }
        }

        @Override
        public void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable reason) {
            dispatchError(evdeLia, reason);
        }

        @Override
        public void onModelCompleted(BaseCategory baseCategory) {
            // 可能有其他资源也在下载，判断下当前mMagicFace的模型是否全部下载完毕
            if (baseCategory == null) {
                return;
            }
            // The helper can report models of other downloads, so a name not in this list returns
            // false and is ignored; bit 2 is marked only once the list is empty.
            if (mModels.remove(baseCategory.getResourceName())) {
                // 全部下载完毕
                if (mModels.isEmpty()) {

                    ResourceDownloadProgressHelper.getInstance().removeListener(mEvdeLia.getUniqueIdentifier());
                    mModelProgress = PROGRESS_MAX;
                    if (markStatus(2)) {
                        dispatchCompleted(mEvdeLia);
                    }
                }
            }
        }

        @Override
        public void onModelProgress(BaseCategory baseCategory, float progress) {
            if (baseCategory == null || !mModels.contains(baseCategory.getResourceName())) {
                Log.i(TAG, "onModelProgress models isn't contains " + baseCategory);
                return;
            }

            // 注意存在多个模型资源同时下载的情况，其中一个只取M/N
            mModelProgress = (int) (PROGRESS_MAX * ResourceDownloadProgressHelper.getInstance().getDownloadTaskProgress(mEvdeLia.getUniqueIdentifier()));
            dispatchProgress(mEvdeLia, this);
        }

        @Override
        public void onModelError(BaseCategory baseCategory) {
            if (baseCategory == null) {
                return;
            }
            // Removing first means a second error for the same model dispatches nothing more.
            if (mModels.remove(baseCategory.getResourceName())) {
                dispatchError(mEvdeLia, new Throwable(baseCategory + "download error"));
            }
        }


    }

}
