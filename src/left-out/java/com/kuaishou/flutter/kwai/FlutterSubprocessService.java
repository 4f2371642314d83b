/*
 * Bound service that, on request, prewarms a Flutter engine in its own process and stops itself
 * when the engine is about to be destroyed. Clients bind to it and send a Message whose what is
 * PREWARM. The handler calls KwaiFlutterManager.prewarmEngine with the application context. The
 * first onCreate in the process registers one static engine listener, whose onEngineWillDestroy
 * stops this service.
 */
package com.kuaishou.flutter.kwai;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.kuaishou.flutter.KwaiFlutterManager;
import com.kuaishou.flutter.pagestack.FlutterPageManager;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterSubprocessService extends Service {

    public Messenger mMessenger;

    public static final int PREWARM = -1;

    /**
     * Static, so the listener is registered only once per process, even if the service is created
     * again.
     */
    private static FlutterPageManager.FlutterEngineListener sEngineListener;

    public FlutterSubprocessService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Created on the first bind and reused for later binds, so all clients talk to the same
        // handler.
        if (mMessenger == null) {
            mMessenger = new Messenger(new MessengerHandler());
        }
        return mMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (sEngineListener != null) {
            return;
        }
        final Context appContext = getApplicationContext();
        sEngineListener = new FlutterPageManager.FlutterEngineListener() {

            @Override
            public void onEngineReady(FlutterEngine engine) {

            }

            @Override
            public void onEngineWillDestroy(FlutterEngine engine) {
                // Uses the captured application context, because the listener outlives the service
                // instance that registered it.
                appContext.stopService(new Intent(appContext, FlutterSubprocessService.class));
            }
        };
        FlutterPageManager.getInstance().registerFlutterEngineListener(sEngineListener);
    }

    /**
     * Created in onBind, which Android calls on the main thread, so messages are handled on the
     * main looper.
     */
    private class MessengerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PREWARM:
                    KwaiFlutterManager.prewarmEngine(FlutterSubprocessService.this.getApplicationContext());
                    break;
                default:
                    // Any other message code is ignored by passing it to the default Handler
                    // behaviour.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
