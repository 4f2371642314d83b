/*
 * Helpers for the Flutter loading flow: process checks that decide whether Flutter may start, a
 * cancelable loading dialog that logs how it was closed, a native-library load listener that
 * starts engine initialization once the libraries are loaded, and a base init callback that keeps
 * its activity only weakly. KwaiFlutterManager.ensureLoadFlutterSO shows the dialog first and
 * dismisses it from the listener's onLoad. Both share a one-element boolean array that tells the
 * dismiss logging whether the user or the code closed the dialog.
 */
package com.kuaishou.flutter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.kwai.FlutterLoggerManager;
import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kwai.plugin.dva.repository.model.PluginInfo;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.utility.SystemUtil;

import plugin.loader.so.api.LoadListenerDefaults;
import plugin.loader.so.api.SoPluginLoader;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.ref.WeakReference;
import java.util.List;

public class FlutterManagementUtils {
    public static final String LIB_FLUTTER = "flutter";
    public static final String LIB_FEATURE = "flutter_feature";
    /**
     * Both names are requested together in one load, after each single-library download has
     * succeeded.
     */
    public static final String[] LIB_ALL = {LIB_FLUTTER, LIB_FEATURE};

    public static boolean canRunFlutter(Activity activity) {
        // 支持Flutter进程可以直接加载
        boolean isFlutterProcess = isFlutterProcess(activity);
        // True in the main process or in a process whose name ends with ':flutter'; for example
        // 'pkg:flutter' passes and 'pkg:push' does not.
        return SystemUtil.isInMainProcess(activity) || isFlutterProcess;
    }

    public static boolean isFlutterProcess(Context context) {
        String processName = SystemUtil.getProcessName(context);
        // A null process name counts as not being the Flutter process.
        return processName != null && processName.endsWith(":flutter");
    }

    /**
     * Returns null without showing anything when the callback's activity has been collected, and
     * ensureLoadFlutterSO then stops. isManual[0] is read only when the dialog closes, so a caller
     * can clear it before dismissing to log a programmatic close instead of a user one.
     */
    public static ProgressFragment showLoadingDialog(KwaiFlutterManager.FlutterInitCallback callback, boolean[] isManual) {
        FragmentActivity activity = callback.getActivity().get();
        if (activity == null) {
            return null;
        }
        ProgressFragment fragment = new ProgressFragment();
        FlutterLoggerManager.getInstance().logDialogShow();
        fragment.show(activity.getSupportFragmentManager(), "flutter_loading");
        fragment.setOnCancelListener(dialog -> {
            fragment.dismiss();
            FlutterLoggerManager.getInstance().logDialogDismiss(isManual[0]);
        });
        fragment.setOnDismissListener(dialog -> {
            FlutterLoggerManager.getInstance().logDialogDismiss(isManual[0]);
        });
        return fragment;
    }

    /**
     * onLoad starts engine initialization from the loaded libraries; onFail is empty, so failures
     * are dropped unless a subclass overrides it.
     */
    public static class LoadSoCallback implements SoPluginLoader.LoadListener {
        public final Context mContext;

        public LoadSoCallback(Context ctx) {
            mContext = ctx;
        }

        @Override
        public void onLoad(List<PluginInfo> list) {
            FlutterLoggerManager.getInstance().logEngineInitStart();
            // A new engine listener is registered on every onLoad call, and it logs the
            // engine-ready and engine-destroy events.
            FlutterPageManager.getInstance().registerFlutterEngineListener(new FlutterPageManager.FlutterEngineListener() {
                @Override
                public void onEngineReady(FlutterEngine engine) {
                    FlutterLoggerManager.getInstance().logEngineInitEnd();
                }

                @Override
                public void onEngineWillDestroy(FlutterEngine engine) {
                    FlutterLoggerManager.getInstance().logEngineDestroy();
                }
            });
            // Takes the soDir of the second loaded entry, so the list must hold at least two
            // plugins or get(1) throws.
            KwaiFlutterManager.initFlutter(mContext, list.get(1).soDir);
        }

        @Override
        public void onProgress(float progress) {
            LoadListenerDefaults.onProgress(this, progress);
        }

        @Override
        public void onFail(Throwable error) {
        }
    }

    /**
     * Holds the activity weakly so that a pending download does not keep it alive; getActivity is
     * final, so subclasses supply only soDownloadSuccess and error.
     */
    public static abstract class SimpleInitCallback implements KwaiFlutterManager.FlutterInitCallback {
        public final WeakReference<FragmentActivity> mActivity;

        public SimpleInitCallback(FragmentActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public final WeakReference<FragmentActivity> getActivity() {
            return mActivity;
        }
    }
}
