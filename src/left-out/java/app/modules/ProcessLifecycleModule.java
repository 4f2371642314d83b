/*
 * At application creation, registers the one ActivityContext instance in two roles: as an observer
 * of the process-wide lifecycle and as the application's activity lifecycle callbacks. It
 * therefore receives both kinds of events.
 */
package app.modules;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.framework.activitycontext.ActivityContext;

import app.init.InitModule;

/**
 * 注册 app 生命周期监听
 */

public class ProcessLifecycleModule extends InitModule {


    @Override
    public void onApplicationCreate(Application application) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(ActivityContext.getInstance());
        application.registerActivityLifecycleCallbacks(ActivityContext.getInstance());
    }

    @Override
    public int getFT() {
        return 6;
    }


}
