/*
 * Implements IKwaiLogcat at five levels. The two-argument methods pass the message to LogcatHelper
 * at the matching level, giving this instance as the first argument. The overloads that take a
 * Throwable call android.util.Log directly at the same level.
 */
package com.kwai.middleware.azeroth.logcat;

import android.util.Log;

import lib.middleware.base.log.logcat.LogcatHelper;

public class DefaultLogcat implements IKwaiLogcat {

    @Override
    public void d(String tag, String msg) {
        LogcatHelper.debug(this, tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        LogcatHelper.error(this, tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        LogcatHelper.info(this, tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        LogcatHelper.verbose(this, tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        LogcatHelper.warning(this, tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        // Throwable overloads bypass LogcatHelper, so whatever it does with messages does not
        // apply to these calls.
        Log.d(tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
