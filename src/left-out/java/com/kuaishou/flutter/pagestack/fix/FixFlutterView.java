/*
 * Keeps the engine it is attached to in flutterEngine and reports attach and detach to registered
 * interceptors, before and after the superclass call. The engine is stored before the
 * before-attach notification and cleared only after the after-detach notification. An interceptor
 * added in that window therefore gets afterAttach at once. Every interceptor call is wrapped so
 * that a Throwable from one does not stop the rest or the lifecycle step.
 */
package com.kuaishou.flutter.pagestack.fix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.kuaishou.flutter.pagestack.launch.IFlutterViewHooker;
import com.kuaishou.flutter.pagestack.launch.IFlutterViewInterceptor;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.editing.TextInputPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 1. 修复泄露的问题
 *
 * 2. 增加对系统 Bug 的抵御, {@link #checkInputConnectionProxy(android.view.View)}增加非空判断
 *
 * 3. 提供对FlutterView attach 的拦截能力
 */
public class FixFlutterView extends FlutterView implements IFlutterViewHooker {

    public FixFlutterView(@NonNull Context context) {
        super(context);
    }

    public FixFlutterView(@NonNull Context context, @NonNull RenderMode renderMode) {
        super(context, renderMode);
    }

    public FixFlutterView(@NonNull Context context, @NonNull TransparencyMode transparencyMode) {
        super(context, transparencyMode);
    }

    public FixFlutterView(@NonNull Context context, @NonNull RenderMode renderMode,
            @NonNull TransparencyMode transparencyMode) {
        super(context, renderMode, transparencyMode);
    }


    public FixFlutterView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixFlutterView(@NonNull Context context, @NonNull FlutterSurfaceView surfaceView) {
        super(context, surfaceView);
    }

    public FixFlutterView(@NonNull Context context, @NonNull FlutterTextureView textureView) {
        super(context, textureView);
        // After the superclass constructor runs, this writes textureView into FlutterView's
        // private renderSurface field by reflection; a failure is only printed.
        repairTextureViewInit(textureView);
    }

    /**
     * Non-null from attachToFlutterEngine until the end of detachFromFlutterEngine; while it is
     * null, every notify method returns without calling interceptors.
     */
    public FlutterEngine flutterEngine;

    /**
     * Walks the private fields FlutterView.textInputPlugin, then TextInputPlugin.textInputChannel,
     * then TextInputChannel.channel, and sets that MethodChannel's handler to null. Only the first
     * link is null-checked. Any missing field or later null is caught and printed.
     */
    private void repairTextPluginLeak() {
        try {
            Field tp = FlutterView.class.getDeclaredField("textInputPlugin");
            tp.setAccessible(true);

            Object textInput = tp.get(this);
            if (textInput != null) {
                tp = TextInputPlugin.class.getDeclaredField("textInputChannel");
                tp.setAccessible(true);
                Object textInputChannel = tp.get(textInput);

                tp = TextInputChannel.class.getDeclaredField("channel");
                tp.setAccessible(true);
                MethodChannel channel = (MethodChannel) tp.get(textInputChannel);
                channel.setMethodCallHandler(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void repairTextureViewInit(FlutterTextureView textureView) {
        try {
            Field renderSurfaceF = FlutterView.class.getDeclaredField("renderSurface");
            renderSurfaceF.setAccessible(true);
            renderSurfaceF.set(this, textureView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkInputConnectionProxy(View view) {
        // A null view short-circuits to false before reaching the superclass check.
        return view != null && super.checkInputConnectionProxy(view);
    }

    @Override
    public void detachFromFlutterEngine() {
        // 1.hook 处理
        notifyBeforeDetach(flutterEngine);
        // 2. detach 处理，修复泄露
        repairTextPluginLeak();
        // The text channel handler is cleared before the superclass detach, while the
        // textInputPlugin field is read from this view.
        super.detachFromFlutterEngine();
        // 3.hook 处理
        notifyAfterDetach(flutterEngine);

        // Cleared last, so afterDetach still receives the engine. From here on, addInterceptor no
        // longer calls afterAttach.
        flutterEngine = null;
    }

    @Override
    public void attachToFlutterEngine(@NonNull FlutterEngine engine) {
        // Stored before any notification, so an interceptor registered from inside beforeAttach
        // already gets an immediate afterAttach.
        this.flutterEngine = engine;

        // 1. attach 处理
        notifyBeforeAttach(engine);
        super.attachToFlutterEngine(engine);
        // 2. attach 处理
        notifyAfterAttach(engine);
    }

    /**
     * The notify methods iterate this list with for-each, so adding or removing an interceptor
     * from inside a callback makes the iterator throw ConcurrentModificationException outside the
     * per-call catch.
     */
    public final List<IFlutterViewInterceptor> flutterViewInterceptorList = new ArrayList<>();

    @Override
    public void addInterceptor(IFlutterViewInterceptor interceptor) {
        flutterViewInterceptorList.add(interceptor);
        // Late registration gets only afterAttach, not beforeAttach, so it ends in the same
        // attached state as earlier interceptors. Duplicates are allowed and are notified once per
        // entry.
        if (flutterEngine != null) {
            interceptor.afterAttach(this, flutterEngine);
        }
    }

    @Override
    public void removeInterceptor(IFlutterViewInterceptor interceptor) {
        // ArrayList.remove(Object) drops only the first equal entry, so an interceptor added twice
        // stays registered once.
        flutterViewInterceptorList.remove(interceptor);
    }

    /**
     * Interceptors run in registration order, and a Throwable from one is ignored so the remaining
     * ones still run.
     */
    public void notifyBeforeAttach(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            return;
        }

        for (IFlutterViewInterceptor interceptor : flutterViewInterceptorList) {
            try {
                interceptor.beforeAttach(this, flutterEngine);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Same null guard and per-interceptor isolation as notifyBeforeAttach, called after the
     * superclass attach.
     */
    public void notifyAfterAttach(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            return;
        }
        for (IFlutterViewInterceptor interceptor : flutterViewInterceptorList) {
            try {
                interceptor.afterAttach(this, flutterEngine);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Runs before the text channel repair and the superclass detach, while the engine is still
     * attached.
     */
    public void notifyBeforeDetach(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            return;
        }

        for (IFlutterViewInterceptor interceptor : flutterViewInterceptorList) {
            try {
                interceptor.beforeDetach(this, flutterEngine);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Called with the field value captured before it is cleared, so interceptors see the engine
     * they were attached to.
     */
    public void notifyAfterDetach(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            return;
        }

        for (IFlutterViewInterceptor interceptor : flutterViewInterceptorList) {
            try {
                interceptor.afterDetach(this, flutterEngine);
            } catch (Throwable ignored) {
            }
        }
    }
}
