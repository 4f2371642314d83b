/*
 * Ties an EventBus subscription to a fragment's lifecycle and forwards every PanelShowEvent to one
 * callback. The lifecycle observer registers this object on ON_CREATE and, on ON_DESTROY, detaches
 * itself and unregisters, so the subscription spans that part of the fragment's life.
 */
package com.velbeno.gifshow.record.event;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velbeno.gifshow.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PanelShowEventListener {
    public static final String TAG = "PanelShowEventListener";
    public onPanelShowEventListener mListener;

    public interface onPanelShowEventListener {
        void onPanelShowEvent(PanelShowEvent panelShowEvent);
    }

    /**
     * An observer added after ON_CREATE is still brought up to the lifecycle's current state, so
     * onCreate runs whether this is built before or after the fragment is created.
     */
    public PanelShowEventListener(final Fragment fragment, onPanelShowEventListener listener) {
        this.mListener = listener;
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                Log.v(PanelShowEventListener.TAG, "onCreate");
                EventBusUtils.registerSafely(PanelShowEventListener.this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                Log.v(PanelShowEventListener.TAG, "onDestroy");
                fragment.getLifecycle().removeObserver(this);
                EventBusUtils.unRegisterSafely(PanelShowEventListener.this);
            }
        });
    }

    /**
     * Delivered on the main thread. No activity filtering happens here, and mListener must be
     * non-null when an event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        Log.i(TAG, "PanelShowEvent");
        this.mListener.onPanelShowEvent(event);
    }
}
