/*
 * Turns page events into JSON lifecycle messages and passes each one to the inherited
 * emitLifeCycleEvent, with an optional MethodChannel.Result to receive the reply.
 */
package com.kuaishou.flutter.pagestack.internal;

import com.kuaishou.flutter.pagestack.PageStackMethodChannelChannelHandler;
import com.kuaishou.flutter.pagestack.PageStackMethodChannelChannelInterface;
import com.kuaishou.flutter.pagestack.bean.LifecycleEvent;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * desc: processing all channel events, convert to standard lifecycle channel protocol
 */
public class PageStackChannel extends PageStackMethodChannelChannelHandler {


    public PageStackChannel(@NonNull PageStackMethodChannelChannelInterface pageStackMethodChannelChannelInterface) {
        super(pageStackMethodChannelChannelInterface);
    }

    /**
     * Fire-and-forget form: it passes a null result, so no reply comes back to the caller.
     */
    public void sendEvent(String message) {
        sendEvent(message, null);
    }

    public void sendEvent(String message, MethodChannel.Result result) {
        emitLifeCycleEvent(message, result);
    }

    /**
     * Wraps the event and page id in a LifecycleEvent and sends its JSON form.
     */
    public void sendLifeCycleEvent(LifecycleEvent.Event event, String pageId) {
        LifecycleEvent lifecycleEvent = new LifecycleEvent(event, pageId);
        sendEvent(lifecycleEvent.toJson());
    }

    public void sendOpenEvent(String pageId, List params, String methodName, String channelKey) {
        sendOpenEvent(pageId, params, methodName, channelKey, null);
    }

    /**
     * An open request is always sent as ON_CREATE and carries the page id, routing method name,
     * channel key and its parameters.
     */
    public void sendOpenEvent(String pageId,  List params, String methodName, String channelKey, MethodChannel.Result result) {
        LifecycleEvent lifecycleEvent = new LifecycleEvent(LifecycleEvent.Event.ON_CREATE, params, methodName, pageId, channelKey);
        sendEvent(lifecycleEvent.toJson(), result);
    }

}
