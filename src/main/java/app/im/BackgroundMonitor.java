/*
 * Installs an ApplicationObserver on the process lifecycle and runs a repeating tick while the
 * user is logged in. register and unregister attach this object to the default EventBus and post a
 * FlagHolder of true or false. Once registered, an EmptyResult event starts the timer and an
 * EmptyValue event stops it, both on a background thread. Each tick goes to TickSubscriber.
 */
package app.im;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.ApplicationObserver;
import com.kwai.middleware.azeroth.utils.Utils;

import app.group.request.MessageSDKClient;
import im.result.EmptyResult;
import im.result.EmptyValue;
import im.result.FlagHolder;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundMonitor {
    public static BackgroundMonitor INSTANCE = new BackgroundMonitor();
    public static ApplicationObserver observer;
    public Disposable timer;

    public static BackgroundMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Lifecycle registration is posted to the UI thread. The observer is static, so one instance
     * is shared by every init call, and an IndexOutOfBoundsException from registering it is logged
     * and swallowed.
     */
    public void init(@NonNull Application application) {
        Utils.runOnUiThread(() -> {
            try {
                if (observer == null) {
                    observer = new ApplicationObserver();
                }
                ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            } catch (IndexOutOfBoundsException e) {
                MyLog.e(e);
            }
        });
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The flag is posted on every call, even when this object was already registered.
        EventBus.getDefault().post(new FlagHolder(true));
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        EventBus.getDefault().post(new FlagHolder(false));
    }

    public void startTimer() {
        // Starts only when no timer is running, the user is logged in, and the default config
        // exists with an interval above 0. For example, an interval of 30 gives a tick at once and
        // then one every 30 seconds.
        if ((timer == null || timer.isDisposed())
                && KwaiSignalManager.getInstance().getClientUserInfo().isLogin()
                && MessageSDKClient.getDefaultClient().getConfig() != null
                && MessageSDKClient.getDefaultClient().getConfig().interval > 0) {
            // The initial delay of 0 makes the first tick fire immediately. Errors go to an empty
            // consumer and are dropped.
            timer = Observable.interval(0, MessageSDKClient.getDefaultClient().getConfig().interval, TimeUnit.SECONDS)
                    .subscribe(new TickSubscriber(this), Functions.emptyConsumer());
        }
    }

    public void stopTimer() {
        if (this.timer != null) {
            this.timer.dispose();
            // Clearing the field lets the null check in startTimer treat the timer as stopped.
            this.timer = null;
        }
    }

    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onEvent(EmptyResult event) {
        this.startTimer();
    }

    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onEvent(EmptyValue event) {
        this.stopTimer();
    }
}
