/*
 * Times each startup step of a Flutter page and reports the whole set once. Each overridden step
 * is wrapped in startRecordTime and endRecordTime on the shared LaunchMonitorManager, and the
 * resulting span goes into a LaunchTimeSeqModel.Builder. The attach of the view to the engine is
 * timed through an interceptor registered on hookable FlutterViews. Once the builder holds every
 * required span, it calls uploadLaunchTime.
 */
package com.kuaishou.flutter.pagestack.launch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;
import com.kuaishou.flutter.pagestack.internal.LifecycleContainerDelegate;

import androidx.annotation.NonNull;

import g.t.g.b.c.ViewInterceptorHelper;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class LaunchMonitorContainerDelegate extends LifecycleContainerDelegate {

    /**
     * True when the engine was not yet running Dart at attach time; onAttach sets it only if an
     * engine exists.
     */
    public boolean isColdStart;

    public LaunchTimeSeqModel.Builder builder;

    public LaunchMonitorContainerDelegate(@NonNull KwaiFlutterContainerDelegate.KwaiHost host, @NonNull Bundle bundle) {
        super(host, bundle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The builder is created here, so onAttach must run before the other timed steps, which
        // all write to it; it is created before super.onAttach so that any timed step reached from
        // inside that call already has a builder.
        builder = new LaunchTimeSeqModel.Builder();
        builder.setOnCompleteListener(() -> uploadLaunchTime());

        String recordId = LaunchMonitorManager.getInstance().startRecordTime();
        super.onAttach(context);
        LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recordId);

        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine != null) {
            // Checked after super.onAttach: an engine that is not yet executing Dart means the
            // page starts cold.
            isColdStart = !flutterEngine.getDartExecutor().isExecutingDart();
        }

        builder.setOnAttach(recordTimeModel)
                .setColdStart(isColdStart)
                .setPageId(getPageId());
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String recordId = LaunchMonitorManager.getInstance().startRecordTime();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recordId);
        builder.setOnCreateView(recordTimeModel);
        return view;
    }

    /**
     * Runs from the builder's completion callback; it serializes the model with Gson and reports
     * it with a null result.
     */
    private void uploadLaunchTime() {
        LaunchTimeSeqModel seqModel = builder.build();
        FlutterPageManager.getInstance().getPageStackPlugin().reportLaunchData(new Gson().toJson(seqModel), null);
    }

    @Override
    public void onFlutterViewCreated(FlutterView flutterView) {
        super.onFlutterViewCreated(flutterView);
        // Only views that implement IFlutterViewHooker get the interceptor; otherwise nothing here
        // records viewAttachToEngine, which the builder needs before it reports.
        if (flutterView instanceof IFlutterViewHooker) {
            ((IFlutterViewHooker) flutterView).addInterceptor(interceptor);
        }
    }

    @Override
    public void onResume() {
        String recordId = LaunchMonitorManager.getInstance().startRecordTime();
        super.onResume();
        LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recordId);
        builder.setOnResume(recordTimeModel);
    }

    @Override
    public void onStart() {
        String recordId = LaunchMonitorManager.getInstance().startRecordTime();
        super.onStart();
        LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recordId);
        builder.setOnStart(recordTimeModel);
    }

    @Override
    public void setupFlutterEngine() {
        String recordId = LaunchMonitorManager.getInstance().startRecordTime();
        super.setupFlutterEngine();
        LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recordId);
        builder.setSetupFlutterEngine(recordTimeModel);
    }

    public IFlutterViewInterceptor interceptor = new IFlutterViewInterceptor() {

        // Holds the id from beforeAttach until afterAttach, so this delegate times one attach at a
        // time.
        public String recorderId;

        @Override
        public void beforeAttach(FlutterView flutterView, FlutterEngine flutterEngine) {
            recorderId = LaunchMonitorManager.getInstance().startRecordTime();
        }

        @Override
        public void afterAttach(FlutterView flutterView, FlutterEngine flutterEngine) {
            LaunchRecordTimeModel recordTimeModel = LaunchMonitorManager.getInstance().endRecordTime(recorderId);
            builder.setViewAttachToEngine(recordTimeModel);
        }

        @Override
        public void beforeDetach(FlutterView flutterView, FlutterEngine flutterEngine) {
            // Detach is not timed; both detach callbacks are passed to ViewInterceptorHelper
            // together with this interceptor.
            ViewInterceptorHelper.beforeDetach(this, flutterView, flutterEngine);
        }

        @Override
        public void afterDetach(FlutterView flutterView, FlutterEngine flutterEngine) {
            ViewInterceptorHelper.afterDetach(this, flutterView, flutterEngine);
        }
    };

}
