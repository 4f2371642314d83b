/*
 * Forwards install, uninstall and pre-download requests to a plugin install service through a
 * bound remote interface. Each request method calls the installer directly when it is connected
 * and no bind is in flight; otherwise it queues the request and starts a bind. When the connection
 * arrives, the installer is stored, the binding flag is cleared and the queue is replayed on the
 * handler's thread through InstallTask. A disconnect clears the installer and schedules a rebind.
 */
package app.plugin.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.kwai.plugin.dva.install.remote.PluginInstallService;

import app.plugin.framework.core.install.DownloadRequest;
import app.plugin.framework.core.install.InstallRequest;
import app.plugin.framework.core.install.UninstallRequest;
import app.plugin.framework.core.install.service.RemotePluginInstaller;
import app.plugin.framework.core.util.Logger2;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RemoteContractor {

    /**
     * Set by bindService's compare-and-set and cleared by either connection callback, so only one
     * bind is requested at a time.
     */
    public final AtomicBoolean binding = new AtomicBoolean(false);
    public final RemoteServiceConnection connection;

    public RemotePluginInstaller installer;
    public final Context appContext;
    // Requests queued until the install service is connected.
    public List<InstallRequest> pendingRequests = new CopyOnWriteArrayList<>();

    /**
     * Created without a Looper argument, so it uses the constructing thread's Looper, and that
     * thread must have one.
     */
    public Handler handler = new Handler();

    public RemoteContractor(Context context) {

        appContext = context.getApplicationContext();

        connection = new RemoteServiceConnection();
    }

    public final void flushPending() {
        // The list is emptied before the posts, and each queued request is posted as its own
        // InstallTask.
        List<InstallRequest> copy = new LinkedList<>(pendingRequests);
        pendingRequests.clear();
        for (InstallRequest request : copy) {
            handler.post(new InstallTask(this, request));
        }
    }

    public void install(final InstallRequest request) {
        Logger2.log("RemoteContractor request plugin " + request.pluginName);
        // A request arriving while a bind is in flight is queued rather than sent, then replayed
        // by flushPending once connected.
        if (binding.get() || installer == null) {
            Logger2.log("RemoteContractor service not binded");
            pendingRequests.add(request);
            bindService();
            return;
        }
        try {
            Logger2.log("RemoteContractor service start install " + request.pluginName);
            installer.install(request.pluginName, request.versionCode, request.url, request.path, request.md5());
        } catch (RemoteException e) {
            unbind(e);
            pendingRequests.add(request);
        }

    }

    public void uninstall(UninstallRequest request) {
        Logger2.log("RemoteContractor remove plugin " + request.pluginName);
        if (binding.get() || installer == null) {
            Logger2.log("RemoteContractor service not binded");
            pendingRequests.add(request);
            bindService();
            return;
        }

        try {
            Logger2.log("RemoteContractor service start uninstall " + request.pluginName);
            installer.uninstall(request.pluginName, request.versionCode, request.md5());
        } catch (RemoteException e) {
            unbind(e);
            pendingRequests.add(request);
        }
    }

    public void preDownload(DownloadRequest request) {
        Logger2.log("RemoteContractor pre download plugin " + request.pluginName);
        if (binding.get() || installer == null) {
            Logger2.log("RemoteContractor service not binded");
            pendingRequests.add(request);
            bindService();
            return;
        }

        try {
            Logger2.log("RemoteContractor service start install " + request.pluginName);
            installer.preDownload(request.pluginName, request.versionCode, request.url, request.path, request.md5());
        } catch (RemoteException e) {
            unbind(e);
            pendingRequests.add(request);
        }
    }


    public final void bindService() {

        // compareAndSet lets only one of several concurrent callers start the bind.
        if (binding.compareAndSet(false, true)) {

            Logger2.log("RemoteContractor start bindService");

            Intent intent = new Intent();
            intent.setClass(appContext, PluginInstallService.class);

            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }


    public final void unbind(Exception e) {

        if (e != null) {
            e.printStackTrace();
        }

        // Runs only when no bind is in flight; the flag is held while unbindService runs and
        // released afterwards.
        if (binding.compareAndSet(false, true)) {
            installer = null;
            appContext.unbindService(connection);
            binding.set(false);
        }
    }

    private class RemoteServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger2.log("RemoteContractor service connected");
            // asInterface wraps the binder in the installer interface used by the request methods.
            installer = RemotePluginInstaller.RemoteInstallerStub.asInterface(service);
            binding.set(false);
            // Replayed through the handler instead of inline, so queued requests run on its thread
            // after this callback returns.
            handler.post(() -> flushPending());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger2.log("RemoteContractor service disconnected");
            installer = null;
            binding.set(false);
            // Rebinds after a disconnect so queued and later requests can reach the service again.
            handler.post(() -> bindService());
        }
    }

}
