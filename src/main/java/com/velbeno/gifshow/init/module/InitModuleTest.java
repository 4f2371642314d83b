/*
 * Debug module that logs which of its lifecycle callbacks ran. The constructor collects the name
 * of every declared method that starts with "on". Each callback removes its own name when invoked.
 * When the home activity is destroyed, every name still left is logged as not run.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.init.stage.LaunchFinishInfo;
import app.init.HomeActivityModule;

import java.lang.reflect.Method;
import java.util.HashSet;

public class InitModuleTest extends HomeActivityModule {
    public HashSet<String> mAllFunctions = new HashSet<>();

    public InitModuleTest() {
        // getDeclaredMethods covers only this class, so callbacks inherited without an override
        // are never tracked.
        Method methods[] = InitModuleTest.class.getDeclaredMethods();
        for (Method method : methods) {
            Log.e("InitModuleTest", "need check " + method.getName());
            String name = method.getName();
            // The filter keeps the overrides and drops getFT and removeExcutedMethod.
            if (name.startsWith("on")) {
                mAllFunctions.add(name);
            }
        }
    }

    private void removeExcutedMethod(String name) {
        // Removing a name twice, or one not in the set, leaves the set unchanged.
        mAllFunctions.remove(name);
        Log.e("InitModuleTest", name + " run");
    }

    @Override
    public void onApplicationAttachBaseContext(Context base) {
        super.onApplicationAttachBaseContext(base);
        // Index 2 is taken to be the current override, because on Android frames 0 and 1 are the
        // VM stack call and Thread.getStackTrace itself.
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @Override
    public void onApplicationCreate(Application application) {
        super.onApplicationCreate(application);
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @Override
    public void onBackground() {
        super.onBackground();
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @Override
    public void onForeground() {
        super.onForeground();
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @Override
    public void onHomeActivityCreate(Activity activity, Bundle savedInstanceState) {
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }

    @Override
    public void onHomeActivityDestroy(Activity activity) {
        super.onHomeActivityDestroy(activity);
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
        // Runs after this callback has removed its own name, so onHomeActivityDestroy is never
        // listed; if only onBackground never fired, the single line "onBackground not run" is
        // logged.
        for (String name : mAllFunctions) {
            Log.e("InitModuleTest", name + " not run");
        }
    }

    @Override
    public int getFT() {
        return 0;
    }

    @Override
    public void onLaunchFinish(LaunchFinishInfo info) {
        super.onLaunchFinish(info);
        removeExcutedMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
    }
}
