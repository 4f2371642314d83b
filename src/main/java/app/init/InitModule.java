/*
 * Base class for startup modules: a LaunchTask whose lifecycle hooks all default to no-ops. All
 * modules share one lazily created LaunchData, and a module's identity is its concrete class.
 */
package app.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.cache.LaunchTask;
import app.init.stage.LaunchFinishInfo;

/**
 * Base class of the init modules.
 *
 */
public abstract class InitModule extends LaunchTask {

    @Override
    public void run() {

    }


    public void onApplicationAttachBaseContext(Context context) {

    }


    public void onApplicationCreate(Application application) {

    }


    public void onForeground() {

    }


    public void onBackground() {

    }


    public void onHomeActivityDestroy(Activity homeActivity) {

    }


    public void onLaunchFinish(LaunchFinishInfo launchFinishInfo) {

    }

    public static LaunchData mLaunchData;


    /**
     * Creates the LaunchData on the first call and returns that same object on every later call.
     */
    public static LaunchData getCurrentLaunchData() {

        if (mLaunchData == null) {
            mLaunchData = new LaunchData();
        }
        return mLaunchData;
    }

    public static class LaunchData {
        public volatile boolean launchStarted;
        public volatile boolean launchFinished;
    }

    /**
     * 是否有重写Activity Create,
     */
    public boolean mHasOverrideActivityCreateMethod = false;

    public boolean enableInit() {
        return true;
    }

    /**
     * Any two instances of the same concrete class are equal and hash alike, so a set or map holds
     * at most one module per class.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    /**
     * Each subclass supplies its own value; most modules shown return 6, while MapInitModule
     * returns 1.
     */
    public abstract int getFT();
}
