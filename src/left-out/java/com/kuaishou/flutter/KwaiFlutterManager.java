/*
 * Downloads, loads and initializes the Flutter native libraries on demand. ensureLoadFlutterSO
 * checks the process and the activity and can show a loading dialog. downloadFlutterSo then
 * fetches the engine and feature libraries in two separate requests, and LoadTask merges their
 * results into one success or one error. After both succeed, the two libraries are loaded together
 * and LoadSoCallback runs initFlutter, which points the compiled Dart library at the downloaded
 * directory; only after that is isFlutterSoDownload set and the caller notified. predownloadSO and
 * prewarmEngine reuse these paths without a dialog.
 */
package com.kuaishou.flutter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.kwai.FlutterLoggerManager;
import com.kuaishou.flutter.kwai.KwaiFlutterBaseActivity;
import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.tmp.EngineReport;
import com.kwai.plugin.dva.repository.model.PluginInfo;
import com.velbeno.gifshow.fragment.ProgressFragment;

import plugin.loader.so.api.LoadListenerDefaults;
import plugin.loader.so.api.SoPluginLoader;

import util.scheduler.callback.thread.CallbackSchedulers;

import io.flutter.embedding.engine.kuaishou.FlutterEngineLogger;
import io.flutter.view.FlutterMain;
import io.reactivex.exceptions.CompositeException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

/**
 * Flutter入口类
 */
public class KwaiFlutterManager {
    /**
     * Flutter so是否已下载并加载
     */
    public static boolean isFlutterSoDownload = false;

    /**
     * 下载Flutter编译产物
     * @param callback 回调函数
     */
    public static void downloadFlutterSo(final FlutterInitCallback callback) {
        // One LoadTask collects the outcomes of both downloads below; with a null callback it
        // ignores them, and only the log entries remain.
        final LoadTask loadTask = new LoadTask(callback);
        FlutterLoggerManager.getInstance().logStartDownloadSo();
        //下载flutter so包
        SoPluginLoader.getInstance().load(new String[]{FlutterManagementUtils.LIB_FLUTTER},
                new SoPluginLoader.LoadListener() {
                    @Override
                    public void onProgress(float progress) {
                        LoadListenerDefaults.onProgress(this, progress);
                    }

                    @Override
                    public void onFail(Throwable error) {
                        error.printStackTrace();
                        FlutterLoggerManager.getInstance().logDownloadSoEnd(false, error.toString());
                        loadTask.fail(error);
                    }

                    @Override
                    public void onLoad(List<PluginInfo> list) {
                        FlutterLoggerManager.getInstance().logDownloadSoEnd(true, null);
                        loadTask.success();
                    }
                }, CallbackSchedulers.get());

        //下载特性so包
        SoPluginLoader.getInstance().load(new String[]{FlutterManagementUtils.LIB_FEATURE},
                new SoPluginLoader.LoadListener() {
                    @Override
                    public void onProgress(float progress) {
                        LoadListenerDefaults.onProgress(this, progress);
                    }

                    @Override
                    public void onFail(Throwable error) {
                        error.printStackTrace();
                        FlutterLoggerManager.getInstance().logDownloadFtSoEnd(false, error.toString());
                        loadTask.fail(error);
                    }

                    @Override
                    public void onLoad(List<PluginInfo> list) {
                        FlutterLoggerManager.getInstance().logDownloadFtSoEnd(true, null);
                        loadTask.success();
                    }
                }, CallbackSchedulers.get());
    }

    /**
     * Merges two download results into one callback call, made only after both have reported.
     * Success then fail: the countdown is 1 with one error, 1-1=0, so error gets the single error.
     * Fail then fail: 2-2=0, so a CompositeException is sent. Fail then success also reaches 1-1=0
     * inside success. Two successes bring the countdown to 0 and call soDownloadSuccess.
     */
    private static class LoadTask {

        public final FlutterInitCallback mCallback;
        /**
         * Starts at 2, one for each download request; only successes decrement it.
         */
        public int mSuccessCountDown = 2;
        public List<Throwable> mErrors = new LinkedList<>();

        public LoadTask(FlutterInitCallback callback) {
            mCallback = callback;
        }

        public void fail(Throwable error) {
            // A null callback, as passed by predownloadSO, makes this a no-op.
            if (mCallback == null) return;
            mErrors.add(error);
            tryCallFailed();
        }

        public void success() {
            if (mCallback == null) return;
            mSuccessCountDown--;
            if (!mErrors.isEmpty()) {
                tryCallFailed();
            } else if (mSuccessCountDown == 0) {
                mCallback.soDownloadSuccess();
            }
        }

        public void tryCallFailed() {
            // The countdown minus the error count is the number of requests still pending, so this
            // is zero only once every result is in.
            if (mSuccessCountDown - mErrors.size() == 0) {
                if (mErrors.size() == 1) {
                    mCallback.error(mErrors.get(0));
                } else {
                    // Two failures are wrapped together so that the caller still receives a single
                    // error call.
                    mCallback.error(new CompositeException(mErrors));
                }
            }
        }
    }

    /**
     * 初始化本地so包文件路径
     * @param context 加载时的上下文
     * @param soPath 编译产物路径
     */
    public static void initFlutter(Context context, String soPath) {
        FlutterMain.startInitialization(context);
        String sharedLibraryName = new File(soPath, "libapp.so").getAbsolutePath();
        try {
            // Replaces FlutterMain's private static sAotSharedLibraryName by reflection, so the
            // compiled Dart library comes from the downloaded directory; for example a soPath of
            // dir gives dir/libapp.so. This has to happen before ensureInitializationComplete
            // below.
            Field field = FlutterMain.class.getDeclaredField("sAotSharedLibraryName");
            field.setAccessible(true);
            field.set(null, sharedLibraryName);
            FlutterPageManager.getInstance().setDefaultActivity(KwaiFlutterBaseActivity.class);
            FlutterMain.ensureInitializationComplete(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确保加载完成Flutter产物响应
     * @param callback 回调函数
     * @param showLoading 是否展示Loading动画
     */
    public static synchronized void ensureLoadFlutterSO(final FlutterInitCallback callback, boolean showLoading) {
        Log.e("flutter", "ensureLoadFlutterSO: start");
        // Both libraries are prepared before the activity checks, so this runs even when the
        // method returns early.
        SoPluginLoader.getInstance().prepare(FlutterManagementUtils.LIB_FLUTTER);
        SoPluginLoader.getInstance().prepare(FlutterManagementUtils.LIB_FEATURE);
        FlutterEngineLogger.sharedInstance().setLoggerListener(new EngineReport());
        Activity activity = callback.getActivity().get();
        // When the activity is gone or the process may not run Flutter, the method returns without
        // telling the callback anything.
        if (activity == null) return;
        if (!FlutterManagementUtils.canRunFlutter(activity)) {
            return;
        }

        // A single-element array lets the dialog listeners and the callbacks below share and
        // change the flag; true means a close was made by the user.
        final boolean[] isManual = {true};
        ProgressFragment fragment = null;
        if (showLoading) {
            fragment = FlutterManagementUtils.showLoadingDialog(callback, isManual);
        }
        // When showLoading is set, a null dialog means the activity has disappeared, so nothing is
        // downloaded.
        if (showLoading && fragment == null) {
            return;
        }
        // Weak so that the pending download does not hold the dialog; the referent is null when no
        // dialog was shown, and the dismiss calls are then skipped.
        WeakReference<ProgressFragment> dialogWeakRef = new WeakReference<>(fragment);
        downloadFlutterSo(new FlutterInitCallback() {
            @Override
            public void soDownloadSuccess() {
                Activity activity = callback.getActivity().get();
                if (activity == null) return;
                // Reached only after both downloads succeed; this loads the two libraries together
                // on the callback scheduler.
                SoPluginLoader.getInstance().load(FlutterManagementUtils.LIB_ALL,
                        new FlutterManagementUtils.LoadSoCallback(activity.getApplicationContext()) {
                            @Override
                            public void onLoad(List<PluginInfo> list) {
                                // Cleared before dismissing so that the dismiss log records a
                                // programmatic close.
                                isManual[0] = false;
                                ProgressFragment ref = dialogWeakRef.get();
                                if (ref != null) {
                                    ref.dismiss();
                                }
                                // Exceptions from initialization or from the caller's callback are
                                // printed and swallowed, so isFlutterSoDownload stays false if
                                // super.onLoad throws.
                                try {
                                    super.onLoad(list);
                                    isFlutterSoDownload = true;
                                    callback.soDownloadSuccess();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.e("flutter", "onLoad: finish");
                            }

                            @Override
                            public void onFail(Throwable error) {
                                error(error);
                            }
                        }, CallbackSchedulers.get());
            }

            @Override
            public void error(Throwable exception) {
                // Forwards the error first, then closes any dialog as a non-manual close.
                exception.printStackTrace();
                callback.error(exception);
                isManual[0] = false;
                ProgressFragment ref = dialogWeakRef.get();
                if (ref != null) {
                    ref.dismiss();
                }
            }

            @Override
            public WeakReference<FragmentActivity> getActivity() {
                // Delegates so that the wrapper checks the caller's activity.
                return callback.getActivity();
            }
        });
    }

    /**
     * 确保加载完成Flutter产物响应
     * @param callback 回调函数
     */
    public static void ensureLoadFlutterSO(final FlutterInitCallback callback) {
        // Shows the loading dialog by default.
        ensureLoadFlutterSO(callback, true);
    }

    /**
     * 判断Flutter产物是否已下载
     * @return true，Flutter编译产物已下载；false，Flutter编译产物未下载
     */
    public static boolean isIsFlutterSoDownload() {
        // Becomes true only after the libraries are loaded and initFlutter has returned inside
        // ensureLoadFlutterSO; downloadFlutterSo alone never sets it.
        return isFlutterSoDownload;
    }

    /**
     * 预下载Flutter编译产物
     */
    public static void predownloadSO() {
        // With a null callback, LoadTask drops both results: only download logging happens, and
        // nothing is loaded or initialized.
        downloadFlutterSo(null);
    }

    /**
     * 预热Flutter：下载并初始化SO
     * @param context 上下文
     */
    public static void prewarmEngine(Context context) {
        // Used by the success handler below, which loads both libraries again with it and so runs
        // initFlutter with this context.
        FlutterManagementUtils.LoadSoCallback callback = new FlutterManagementUtils.LoadSoCallback(context);
        // Runs without a dialog. When context is not a FragmentActivity, the weak reference is
        // empty and ensureLoadFlutterSO returns before downloading.
        ensureLoadFlutterSO(new FlutterInitCallback() {
            @Override
            public void soDownloadSuccess() {
                SoPluginLoader.getInstance().load(FlutterManagementUtils.LIB_ALL, callback);
                Log.e("flutter", "soDownloadSuccess: prewarm finish");
            }

            // Failures are ignored during prewarm.
            @Override
            public void error(Throwable exception) {
            }

            @Override
            public WeakReference<FragmentActivity> getActivity() {
                return new WeakReference<>(context instanceof FragmentActivity ? (FragmentActivity) context : null);
            }
        }, false);

    }

    /**
     * Flutter初始化回调
     */
    public interface FlutterInitCallback {
        /**
         * 下载Flutter完成后的回调
         */
        void soDownloadSuccess();

        /**
         * 下载Flutter失败后的回调
         */
        void error(Throwable exception);

        /**
         * 获取上下文
         * @return 上下文引用
         */
        WeakReference<FragmentActivity> getActivity();
    }
}
