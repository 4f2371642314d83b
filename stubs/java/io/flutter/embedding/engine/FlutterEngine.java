package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stands in for the Flutter engine (no renderer, no Dart VM): it holds its Dart executor. */
public class FlutterEngine {
  private final Context context;
  private final DartExecutor dartExecutor = new DartExecutor();

  public FlutterEngine(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }
}
