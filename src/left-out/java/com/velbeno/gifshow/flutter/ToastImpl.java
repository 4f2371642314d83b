/*
 * Shows toasts that Flutter requests through ToastHelper in four styles, each taking the message
 * and a duration passed through adaptDuration.
 */
package com.velbeno.gifshow.flutter;

import com.kuaishou.flutter.ui.toast.ToastChannelChannelInterface;

import g.v.r.a.j.d.ToastHelper;

/**
 * Toast 的几个方法
 * 类似原生toast
 */
public class ToastImpl implements ToastChannelChannelInterface {

    /**
     * 提示文案
     */
    @Override
    public void info(String message, int durationMillis) {
        // Only info passes a second boolean argument, false, to ToastHelper.
        ToastHelper.info(message, false, adaptDuration(durationMillis));
    }

    /**
     * 错误警告
     */
    @Override
    public void alert(String message, int durationMillis) {
        ToastHelper.alert(message, adaptDuration(durationMillis));
    }

    /**
     * 类似原生Toast
     */
    @Override
    public void show(String message, int durationMillis) {
        ToastHelper.show(message, adaptDuration(durationMillis));
    }

    /**
     * 通知消息使用
     */
    @Override
    public void notify(String message, int durationMillis) {
        ToastHelper.notify(message, adaptDuration(durationMillis));
    }

    /**
     * Example: a Flutter duration of 2000 reaches ToastHelper as -2000, and 0 stays 0.
     */
    private int adaptDuration(int durationMillis) {
        // The native toast takes the negated Flutter duration value
        return -durationMillis;
    }
}
