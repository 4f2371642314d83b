/*
 * Callbacks come in before/after pairs around attaching a FlutterView to an engine and detaching
 * it; LaunchMonitorContainerDelegate times the span between beforeAttach and afterAttach.
 */
package com.kuaishou.flutter.pagestack.launch;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public interface IFlutterViewInterceptor {

    void beforeAttach(FlutterView flutterView, FlutterEngine flutterEngine);

    void afterAttach(FlutterView flutterView, FlutterEngine flutterEngine);

    void beforeDetach(FlutterView flutterView, FlutterEngine flutterEngine);

    void afterDetach(FlutterView flutterView, FlutterEngine flutterEngine);
}
