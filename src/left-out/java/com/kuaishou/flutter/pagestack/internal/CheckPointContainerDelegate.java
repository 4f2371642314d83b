/*
 * Makes one shared FlutterEngine follow whichever container is currently in front. Attach, create
 * view, start, resume and post-resume each first push the host to the top of HostStack and then
 * call ensureHoldEngine. ensureHoldEngine takes the engine from any other KwaiHost recorded in
 * EngineHostBinder and replays the attach steps for the stages that `state` says this container
 * has already passed. `state` is raised after the super call on the way up and lowered on pause,
 * stop and detach. onDetach unregisters the host from the binder and the stack and closes this
 * container's count in FlutterEngineManager.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.kuaishou.flutter.pagestack.HostStack;
import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.lang.reflect.Field;

public class CheckPointContainerDelegate extends ImageSnapshotContainerDelegate {
    /**
     * Last lifecycle stage this container has completed, which ensureHoldEngine reads to decide
     * which attach steps to redo. It starts as INITIALIZED, so the call inside onAttach only takes
     * the engine from a previous host and registers this one; no activity, view or resume step
     * runs until state becomes CREATED after super.onAttach.
     */
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public CheckPointContainerDelegate(@NonNull KwaiFlutterContainerDelegate.KwaiHost host, @NonNull Bundle arguments) {
        super(host, arguments);
    }

    /**
     * Throws if no engine is set, so onAttach must have run setupFlutterEngine first.
     */
    private void ensureHoldEngine() {
        FlutterEngine engine = flutterEngine;
        if (engine == null) {
            throw new IllegalStateException("FlutterEngine should not be null here.");
        }
        FlutterContainerDelegate.Host attachHost = EngineHostBinder.INSTANCE.getAttachHost(engine);
        // Another container still holds the engine, so its delegate releases its view, activity
        // surface, binder entry and platform plugin before this host takes over.
        if (attachHost != host && attachHost instanceof KwaiFlutterContainerDelegate.KwaiHost) {
            ((KwaiFlutterContainerDelegate.KwaiHost) attachHost).getDelegate().detachHost();
        }
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            if (!isHoldFlutterEngine()) {
                // Skipped when the binder already maps the engine to this host, so repeated
                // lifecycle calls don't attach the activity twice.
                engine.getActivityControlSurface().attachToActivity(host.getActivity(), host.getLifecycle());
            }
            // The first time through, a new plugin is provided; after that the same plugin object
            // is reused and only its channel handler is bound again.
            if (platformPlugin == null) {
                platformPlugin = host.providePlatformPlugin(host.getActivity(), engine);
            } else {
                reattachPlatformPlugin();
            }
        }

        if (state.isAtLeast(Lifecycle.State.STARTED) &&
                flutterView != null &&
                !flutterView.isAttachedToFlutterEngine() && engine != null) {
            flutterView.attachToFlutterEngine(engine);
        }

        if (state.isAtLeast(Lifecycle.State.RESUMED) &&
                !isHoldFlutterEngine()) {
            engine.getLifecycleChannel().appIsResumed();
        }
        // Registered last on purpose, so the isHoldFlutterEngine checks above still see the
        // previous holder and run the takeover steps.
        EngineHostBinder.INSTANCE.setAttachHost(engine, host);
    }

    /**
     * Runs at the end of onDetach, once state is DESTROYED and the host has left the binder.
     */
    private void ensureRelease() {
        if (flutterView != null && flutterView.isAttachedToFlutterEngine()) {
            flutterView.detachFromFlutterEngine();
        }
    }

    private void ensureTop() {
        HostStack.getInstance().pushOrShow((KwaiFlutterContainerDelegate.KwaiHost) host);
    }

    // Re-binds the plugin's own message handler to its platform channel via reflection.
    private void reattachPlatformPlugin() {
        Class<? extends PlatformPlugin> pluginClass = platformPlugin.getClass();
        try {
            // Fields are looked up by name on the plugin's runtime class; if either is absent, the
            // exception is printed and the channel is left untouched.
            Field platformChannelField = pluginClass.getDeclaredField("platformChannel");
            platformChannelField.setAccessible(true);
            PlatformChannel platformChannel = (PlatformChannel) platformChannelField.get(platformPlugin);
            Field handlerField = pluginClass.getDeclaredField("mPlatformMessageHandler");
            handlerField.setAccessible(true);
            PlatformChannel.PlatformMessageHandler handler = (PlatformChannel.PlatformMessageHandler) handlerField.get(platformPlugin);
            platformChannel.setPlatformMessageHandler(handler);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the current holder by another container's ensureHoldEngine. The steps run in this
     * order: the view is detached first, then the activity surface and binder entry, and last the
     * plugin is destroyed.
     */
    public void detachHost() {
        FlutterView view = flutterView;
        FlutterEngine engine = flutterEngine;
        // detach flutterview
        if (view != null && view.isAttachedToFlutterEngine()) {
            view.detachFromFlutterEngine();
        }
        // detach flutter engine
        if (isHoldFlutterEngine()) {
            engine.getActivityControlSurface().detachFromActivity();
            EngineHostBinder.INSTANCE.removeAttachHost(engine, host);
        }
        // detach platform plugin
        if (platformPlugin != null) {
            platformPlugin.destroy();
        }
    }

    @Override
    public boolean isHoldFlutterEngine() {
        // Compares by identity, so it is true only while the binder maps this engine to this exact
        // host object.
        return flutterEngine != null && EngineHostBinder.INSTANCE.getAttachHost(flutterEngine) == host;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Raises the open-container count and cancels any delayed release before the engine is set
        // up, so the cached engine is not destroyed under this container.
        FlutterEngineManager.getInstance().openNewFlutterContainer();
        if (flutterEngine == null) {
            setupFlutterEngine();
        }
        ensureTop();
        ensureHoldEngine();
        super.onAttach(context);
        state = Lifecycle.State.CREATED;
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ensureTop();
        ensureHoldEngine();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops whatever engine is still mapped to this host; if another host took the engine
        // already, nothing is removed.
        EngineHostBinder.INSTANCE.removeAttachHost(host);
        HostStack.getInstance().remove((KwaiFlutterContainerDelegate.KwaiHost) host);
        state = Lifecycle.State.DESTROYED;
        FlutterEngineManager.getInstance().closeFlutterContainer();
        ensureRelease();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause lowers the stage to STARTED, so a later ensureHoldEngine does not redo the resume
        // step.
        state = Lifecycle.State.STARTED;
    }

    @Override
    public void onPostResume() {
        ensureTop();
        // Runs the takeover again with state already RESUMED, so here the resumed signal can reach
        // the engine if another container took it in between.
        ensureHoldEngine();
        super.onPostResume();
    }

    @Override
    public void onResume() {
        ensureTop();
        ensureHoldEngine();
        super.onResume();
        state = Lifecycle.State.RESUMED;
    }

    @Override
    public void onStart() {
        ensureTop();
        ensureHoldEngine();
        super.onStart();
        state = Lifecycle.State.STARTED;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop lowers the stage to CREATED, leaving only the activity and plugin steps for the
        // next ensureHoldEngine.
        state = Lifecycle.State.CREATED;
    }

}
