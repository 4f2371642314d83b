package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

/** Stands in for Flutter's hook that sets up an engine's channels and plugins. */
public interface FlutterEngineConfigurator {
  void configureFlutterEngine(FlutterEngine flutterEngine);

  void cleanUpFlutterEngine(FlutterEngine flutterEngine);
}
