/*
 * Manages service bindings between activities and the Flutter processes. A keep-alive binding to
 * the main-process service keeps that process ranked with its clients. Another binding starts the
 * subprocess service after the Flutter SO is loaded, and a prewarm message is sent when a
 * messenger is present. Both bindings are recorded in maps keyed by activity, so
 * beforeActivityDestroy can unbind them. prepareSubprocess downloads the SO separately behind a
 * loading dialog and reports back through the caller's callback.
 */
package com.kuaishou.flutter.kwai;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.FlutterManagementUtils;
import com.kuaishou.flutter.KwaiFlutterManager;
import com.velbeno.gifshow.fragment.ProgressFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class KwaiFlutterProcessManager {

    public boolean mHasStarted;
    public Messenger mService;
    /**
     * Shared by every subprocess binding; on disconnect it clears mService and mHasStarted, so the
     * next prewarm takes the load-and-bind path again.
     */
    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mHasStarted = false;
        }
    };
    /**
     * Holds activities strongly, so each entry stays until beforeActivityDestroy removes it.
     */
    public Map<FragmentActivity, ServiceConnection> mConnections = new HashMap<>();
    /**
     * Keep-alive bindings to the main process service, kept apart so they are unbound as well.
     */
    private final Map<FragmentActivity, ServiceConnection> mKeepAliveConnections = new HashMap<>();


    public KwaiFlutterProcessManager() {}

    /**
     * 活动销毁时，需要注销服务
     */
    public void beforeActivityDestroy(FragmentActivity activity) {
        // Removing before unbinding means a repeated call for the same activity finds nothing and
        // does not unbind twice.
        ServiceConnection keepAlive = mKeepAliveConnections.remove(activity);
        if (keepAlive != null) {
            activity.unbindService(keepAlive);
        }
        ServiceConnection connection = mConnections.remove(activity);
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
    }

    /**
     * 绑定主进程保活服务，防止主进程被销毁
     */
    public void keepMainProcessAlive(FragmentActivity activity) {
        // At most one keep-alive binding per activity, and none if the activity already holds a
        // subprocess binding.
        if (mConnections.containsKey(activity) || mKeepAliveConnections.containsKey(activity)) {
            return;
        }
        ServiceConnection connection = new EmptyConnection();
        // BIND_ABOVE_CLIENT asks Android to treat the bound service as more important than this
        // client.
        activity.bindService(new Intent(activity, FlutterMainProcessService.class),
                connection, Context.BIND_ABOVE_CLIENT);
        mKeepAliveConnections.put(activity, connection);
    }

    /**
     * 预热子进程：未启动时加载so并绑定子进程服务，否则向服务发送预热消息
     */
    public void prewarmSubprocess(FragmentActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // Three cases: with no messenger and not started, the SO is loaded and then the service is
        // bound; with a messenger, a prewarm message is sent; with no messenger but started,
        // nothing happens.
        if (mService == null && !mHasStarted) {
            KwaiFlutterManager.ensureLoadFlutterSO(new FlutterManagementUtils.SimpleInitCallback(activity) {

                @Override
                public void soDownloadSuccess() {
                    // The callback holds the activity weakly, and it may be gone once loading
                    // finishes.
                    FragmentActivity activity = getActivity().get();
                    if (activity == null) {
                        return;
                    }
                    startService(activity, new Intent(activity, FlutterSubprocessService.class),
                            mConnection, Context.BIND_AUTO_CREATE);
                }

                @Override
                public void error(Throwable error) {}
            }, false);
        } else if (mService != null) {
            try {
                // The message has no target handler and a what value of -1.
                mService.send(Message.obtain(null, -1));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载flutter so并显示加载框，完成后回调
     */
    public void prepareSubprocess(KwaiFlutterManager.FlutterInitCallback callback) {
        FragmentActivity activity = callback.getActivity().get();
        if (activity != null && FlutterManagementUtils.canRunFlutter(activity)) {
            // A one-element array so the anonymous callback can change it; it is cleared before
            // each dismiss, so closings from success or error are not counted as manual.
            final boolean[] isManual = new boolean[]{true};
            final ProgressFragment dialog = FlutterManagementUtils.showLoadingDialog(callback, isManual);
            // If no dialog could be shown, the download is not started.
            if (dialog == null) {
                return;
            }
            KwaiFlutterManager.downloadFlutterSo(new KwaiFlutterManager.FlutterInitCallback() {
                @Override
                public void soDownloadSuccess() {
                    isManual[0] = false;
                    dialog.dismiss();
                    callback.soDownloadSuccess();
                }

                @Override
                public void error(Throwable error) {
                    // Unlike success, the caller is told of the error before the dialog is
                    // dismissed.
                    error.printStackTrace();
                    callback.error(error);
                    isManual[0] = false;
                    dialog.dismiss();
                }

                @Override
                public WeakReference<FragmentActivity> getActivity() {
                    return callback.getActivity();
                }
            });
        }
    }

    /**
     * 绑定服务
     */
    private void startService(FragmentActivity activity, Intent intent,  ServiceConnection serviceConnection, int flag) {
        activity.bindService(intent, serviceConnection, flag);
        // The entry is recorded right after binding so beforeActivityDestroy can unbind it later.
        mConnections.put(activity, serviceConnection);
    }

    /**
     * 主进程保活服务使用的空连接
     */
    private static class EmptyConnection implements ServiceConnection {
        /**
         * Its callbacks do nothing, because the binding exists only to keep the main process
         * alive.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {}

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }
}
