/*
 * Decides whether a Retrofit call gets a fallback route, and holds the config that drives that
 * choice. The config is fetched from one of two CDN endpoints on a background task, stored under
 * this object's lock by updateConfig, and passed on to ActionDegradeManager for per-action
 * settings. wrapCall looks up the request path in the config. On a match, it wraps the call in a
 * DegradeCall whose fallback request comes from DegradeRequestAdapter and runs on a dedicated,
 * lazily built OkHttpClient. A CDN index is reset with each new config, and callers step through
 * the configured CDN URLs with getCdnUrl and cdnFailed.
 */
package com.velbeno.gifshow.retrofit.degrade;

import app.service.host.helper.args.DownloadNotifierArg;
import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;
import app.resources3.NetworkSettings;
import app.thread.TaskExecutor;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.retrofit.degrade.action.ActionDegradeManager;
import com.velbeno.httplog.HttpEventListenerWrapper;
import com.velbeno.httplog.LoggedCall;
import com.velbeno.retrofit.interceptor.ConvertToIOExceptionInterceptor;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.singleton.Singleton;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import q.D;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import q.f_2;

import retrofit2.Call;

public final class DegradeManagerImpl implements DegradeManager {
    public static final boolean FORCE_FORBID_DEGRADE = false;
    public static final String ALI_CONFIG_CDN =
            "https://cdn1.config.example/degradation/config/fallbackable2CdnConfig?v=";
    public static final String TAG = "Degrade";
    public static final Random RANDOM = new Random();
    public static final String TX_CONFIG_CDN =
            "https://cdn2.config.example/degradation/config/fallbackable2CdnConfig?v=";

    /**
     * Set by the constructor, but getInstance reads the instance from Singleton rather than from
     * this field.
     */
    public static volatile DegradeManagerImpl sInstance;

    public OkHttpClient mDegradeClient;

    // -1 until a CDN has been picked for the current config
    public int mCurrentCdnIndex = -1;

    public DegradeRequestAdapter mAdapter = new DegradeRequestAdapter();

    /**
     * The list is shared by reference with ActionDegradeManager. Adds and removes go through
     * ensureOnMainThread, and ActionDegradeManager iterates it inside runOnUiThread.
     */
    public final List<ActionConfigChangedListener> mListeners = new ArrayList<>();
    public final ActionDegradeManager mActionManager = new ActionDegradeManager(mListeners);

    /**
     * Successful, uncancelled calls are sampled. With a ratio of 0.1, a random float of 0.05 is
     * logged and 0.5 is not, unless logging is forced. Failed or cancelled calls are always logged
     * with a ratio of 1.
     */
    public LoggedCall.IApiLogger mApiLogger = (statEvent, throwable, canceled) -> {
        if (throwable == null && !canceled) {
            float ratio = NetworkSettings.getLogRatio();
            if (RANDOM.nextFloat() <= ratio || DownloadNotifierArg.isLogForced()) {
                statEvent.apiCostDetailStatEvent.ratio = ratio;
                Singleton.get(ILogManager.class).logEvent(statEvent);
            }
        } else {
            statEvent.apiCostDetailStatEvent.ratio = 1f;
            Singleton.get(ILogManager.class).logEvent(statEvent);
        }
    };

    /**
     * Starts as EMPTY and is replaced only by updateConfig, which maps null to EMPTY.
     */
    public DegradeConfig mConfig = DegradeConfig.EMPTY;

    public DegradeManagerImpl() {
        sInstance = this;
    }

    public static DegradeManagerImpl getInstance() {
        return (DegradeManagerImpl) Singleton.get(DegradeManager.class);
    }

    @Override
    public void addActionConfigChangedListener(ActionConfigChangedListener listener) {
        Utils.ensureOnMainThread();
        mListeners.add(listener);
    }

    public Request buildRequest(DegradeConfig.UrlDegrade degrade, Request request) {
        return mAdapter.buildRequest(degrade, request);
    }

    public synchronized int cdnCount() {
        return cdnCountNoSync();
    }

    /**
     * Rotates to the next CDN, wrapping around. With 3 URLs, index 2 becomes 0. While no CDN has
     * been picked yet (-1), the index is left alone.
     */
    public synchronized void cdnFailed() {
        if (mCurrentCdnIndex != -1) {
            mCurrentCdnIndex = (mCurrentCdnIndex + 1) % cdnCountNoSync();
        }
    }

    @Deprecated
    public synchronized int cdnIndex() {
        return mCurrentCdnIndex;
    }

    /**
     * Clamped to at least 1 so that the modulo in cdnFailed never divides by zero when the URL
     * list is empty.
     */
    private int cdnCountNoSync() {
        int count = mConfig.mConfig.mCdnUrls.size();
        if (count < 1) {
            count = 1;
        }
        return count;
    }

    @Override
    public synchronized <T> T getActionConfig(String type, Type customType) {
        return mActionManager.getConfig(type, customType);
    }

    @Override
    public synchronized String getCdnUrl() {
        if (mCurrentCdnIndex == -1) {
            mCurrentCdnIndex = Utils.RANDOM.nextInt(mConfig.mConfig.mCdnUrls.size());
        }
        return mConfig.mConfig.mCdnUrls.get(mCurrentCdnIndex);
    }

    /**
     * Built on first use and cached. The update fetch and every wrapped call share this one
     * client.
     */
    public OkHttpClient getDegradeClient() {
        if (mDegradeClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a(15, TimeUnit.SECONDS);
            builder.b(15, TimeUnit.SECONDS);
            builder.c(15, TimeUnit.SECONDS);
            builder.a(new ConvertToIOExceptionInterceptor());
            builder.a(new DegradeCdnRetryInterceptor());
            builder.a(new HttpEventListenerWrapper.FactoryBuilder()
                    .setApiLogger(mApiLogger)
                    .build());
            mDegradeClient = builder.a();
        }
        return mDegradeClient;
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized DegradeConfig getOtherConfig() {
        DegradeConfig config = DegradeConfig.EMPTY;
        if (mConfig != null) {
            config = mConfig;
        }
        return config;
    }

    /**
     * Looks the path up by exact key. Returns null when there is no URI map or no entry for the
     * path, and wrapCall treats that as "do not wrap".
     */
    public synchronized DegradeConfig.UrlDegrade getUrlConfig(String url) {
        DegradeConfig.UrlDegrade config = null;
        if (mConfig != null && mConfig.mConfig.mUriConfig != null) {
            config = mConfig.mConfig.mUriConfig.get(url);
        }
        return config;
    }

    @Override
    public DegradeManager registerConverter(String key, PlaceHolderConverter converter) {
        mAdapter.registerConverter(key, converter);
        return this;
    }

    @Override
    public void removeActionConfigChangedListener(ActionConfigChangedListener listener) {
        Utils.ensureOnMainThread();
        mListeners.remove(listener);
    }

    // Fetches the config from a randomly chosen CDN, falling back to the other one after a short pause
    public void updateByCdn() {
        // The two endpoints are put in random order. If the first response is null or u() is
        // false, it is closed and the second is tried after one second. An interrupt during that
        // pause ends the task without a second attempt.
        TaskExecutor.execute(() -> {
            Response response;
            boolean tx = !RANDOM.nextBoolean();
            String tryFirst;
            String tryNext;
            if (tx) {
                tryFirst = TX_CONFIG_CDN;
                tryNext = ALI_CONFIG_CDN;
            } else {
                tryFirst = ALI_CONFIG_CDN;
                tryNext = TX_CONFIG_CDN;
            }
            response = updateByCdn(tryFirst);
            if (response == null || !response.u()) {
                if (response != null) {
                    response.close();
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                response = updateByCdn(tryNext);
            }

            // The parsed config is handed to DegradeConfigConsumer. A parse or read failure is
            // only logged, and the current config stays in place.
            if (response != null && response.u()) {
                try {
                    Observable.just(GsonHolder.GSON.fromJson(
                            response.n().string(), DegradeConfig.class))
                            .subscribe(new DegradeConfigConsumer(), Functions.d());
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            }
            // Closes the final response whether parsing succeeded or not. The first response was
            // already closed when it was abandoned.
            if (response != null) {
                response.close();
            }
        });
    }

    public synchronized void updateConfig(DegradeConfig config) {
        if (config == null) {
            config = DegradeConfig.EMPTY;
        }
        mConfig = config;
        // The index is reset so that the next getCdnUrl picks from the new URL list instead of an
        // index into the old one.
        mCurrentCdnIndex = -1;
        mActionManager.updateConfig(config);

        LogEventBuilder.TaskEventBuilder eb = LogEventBuilder.TaskEventBuilder.newBuilder(7, 985);
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        // Logs a task event carrying the new config's version as its message and result code 0.
        resultPackage.message = mConfig.mConfig.mVersion;
        resultPackage.code = 0;
        eb.setResultPackage(resultPackage);
        Logger.logEvent(eb);
    }

    public <T> Call<T> wrapCall(Call<T> call) {
        // When degrade is disabled for the app, calls pass through untouched.
        if (AppContextHolder.get().isDegradeDisabled()) {
            return call;
        }
        DegradeConfig.UrlDegrade urlDegrade = getUrlConfig(call.request().url().r().getPath());
        if (urlDegrade != null) {
            return new DegradeCall<>(call, urlDegrade,
                    D.a(getDegradeClient(), getInstance()
                            .buildRequest(urlDegrade, call.request())));
        }
        return call;
    }

    private Response updateByCdn(String configCdn) {
        // Appends the current time in milliseconds after "v=", so each fetch URL differs, for
        // example "...?v=<millis>".
        String url = configCdn + System.currentTimeMillis();
        Request.Builder builder = new Request.Builder();
        builder.b(url);
        builder.a(f_2.a);
        Request request = builder.build();
        try {
            // Returns the response unclosed on success, and the caller must close it. Any
            // exception is logged and turned into null.
            return getInstance().getDegradeClient().a(request).execute();
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return null;
    }
}
