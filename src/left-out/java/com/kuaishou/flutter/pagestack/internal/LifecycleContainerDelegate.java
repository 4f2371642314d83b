/*
 * Reports each container lifecycle stage to the Flutter side through the page stack plugin, tagged
 * with pageId. The open event and most stage events are sent after the matching super call, once
 * the engine handover in CheckPointContainerDelegate has run.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.content.Context;
import android.os.Bundle;

import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;
import com.kuaishou.flutter.pagestack.bean.LifecycleEvent;

import androidx.annotation.NonNull;

public class LifecycleContainerDelegate extends CheckPointContainerDelegate {

    public LifecycleContainerDelegate(@NonNull KwaiFlutterContainerDelegate.KwaiHost host, @NonNull Bundle arguments) {
        super(host, arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FlutterPageManager.getInstance().getPageStackPlugin().sendOpenEvent(routerMethodName, routerMethodParams, routerChannelKey, pageId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Sent after super.onDetach, which has already removed the host from the binder and stack
        // and closed its container count.
        FlutterPageManager.getInstance().getPageStackPlugin().sendLifeCycleEvent(LifecycleEvent.Event.ON_DESTROY, pageId);
    }

    @Override
    public void onPause() {
        super.onPause();
        FlutterPageManager.getInstance().getPageStackPlugin().sendLifeCycleEvent(LifecycleEvent.Event.ON_PAUSE, pageId);
    }

    @Override
    public void onResume() {
        // Unlike the other events, ON_RESUME is sent before super.onResume, so it goes out before
        // the takeover steps in CheckPointContainerDelegate.onResume run.
        FlutterPageManager.getInstance().getPageStackPlugin().sendLifeCycleEvent(LifecycleEvent.Event.ON_RESUME, pageId);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        FlutterPageManager.getInstance().getPageStackPlugin().sendLifeCycleEvent(LifecycleEvent.Event.ON_START, pageId);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlutterPageManager.getInstance().getPageStackPlugin().sendLifeCycleEvent(LifecycleEvent.Event.ON_STOP, pageId);
    }
}
