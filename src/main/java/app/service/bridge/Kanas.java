package app.service.bridge;

import android.content.Context;

import app.service.bridge.model.LogConfig;

/**
 * The log (event report) manager: SdkConfigInitializer gives it the built LogConfig at start; the
 * activity tracker tells it of every activity created. Reading the config before init throws.
 */
public class Kanas {

    private static final Kanas INSTANCE = new Kanas();

    private Context mContext;
    private LogConfig mConfig;
    private int mActivityCreatedCount;

    public static Kanas get() {
        return INSTANCE;
    }

    public static Kanas getInstance() {
        return INSTANCE;
    }

    /** get() under the short name the scheme router calls. */
    public static Kanas m() {
        return INSTANCE;
    }

    /** A link opened the app: a new session starts (its report goes to the log, there is no log server). */
    public void e() {
        android.util.Log.i("Kanas", "session started by a link");
    }

    /**
     * The page the user is on, which a screen hands on as the next screen's enter source: the
     * simple class name of the last resumed activity, "" before any activity was resumed.
     */
    public String j() {
        java.lang.ref.WeakReference<android.app.Activity> ref =
                app.init.tasks.ActivityTracker.Companion.getCurrentActivity();
        android.app.Activity activity = ref == null ? null : ref.get();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public synchronized void init(Context context, LogConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
    }

    public synchronized LogConfig getConfig() {
        if (mConfig == null) {
            throw new IllegalStateException("Kanas is not initialized");
        }
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Counts the activities created since start; the first one marks the launch.
     */
    public synchronized void notifyActivityCreated() {
        mActivityCreatedCount++;
    }

    public synchronized int getActivityCreatedCount() {
        return mActivityCreatedCount;
    }

    private String mSessionId = "";

    /** A page opens a new report session: a fresh session id, which the page's reports carry. */
    public synchronized void start() {
        mSessionId = java.util.UUID.randomUUID().toString();
    }

    /** The id of the session last started, "" before any. */
    public synchronized String getSessionId() {
        return mSessionId;
    }
}
