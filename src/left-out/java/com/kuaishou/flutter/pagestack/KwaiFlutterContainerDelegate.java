/*
 * Container delegate that logs each lifecycle step with its page id, applies the page manager's
 * engine setup and legacy plugins to the engine, and makes sure an onPostResume follows each
 * resume. KwaiHost is the contract that HostStack and FlutterPageManager use to finish a host, set
 * its result and reach its delegate.
 */
package com.kuaishou.flutter.pagestack;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.flutter.pagestack.launch.LaunchMonitorContainerDelegate;

import io.flutter.Log;
import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class KwaiFlutterContainerDelegate extends LaunchMonitorContainerDelegate {
  public final String TAG = "FlutterDelegateLogger";
  /**
   * True from onResume until the next onPause or onPostResume; read by the runnable posted in
   * onResume.
   */
  public boolean needCallPostResume;

  public KwaiFlutterContainerDelegate(@NonNull KwaiHost host, @NonNull Bundle arguments) {
    super(host, arguments);
  }

  public void cleanUpFlutterEngine(FlutterEngine engine) {
    FlutterPageManager.getInstance().cleanUpEngine(engine);
  }

  public void configureFlutterEngine(@NonNull FlutterEngine engine) {
    FlutterPageManager.getInstance().configureEngine(engine);
    PluginRegistry plugins = engine.getPlugins();
    // Legacy plugins from the manager are added only when no plugin of the same class is
    // registered yet, so a class already placed by configureEngine is not added twice.
    for (FlutterPlugin plugin : FlutterPageManager.getInstance().getFlutterPluginHashMap()) {
      if (!plugins.has(plugin.getClass())) {
        plugins.add(plugin);
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    Log.i(TAG, "onAttach: " + pageId);
    super.onAttach(context);
  }

  @NonNull
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.i(TAG, "onCreateView: " + pageId);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDetach() {
    Log.i(TAG, "onDetach: " + pageId);
    super.onDetach();
  }

  @Override
  public void onPause() {
    Log.i(TAG, "onPause: " + pageId);
    needCallPostResume = false;
    super.onPause();
  }

  @Override
  public void onPostResume() {
    Log.i(TAG, "onPostResume: " + pageId);
    // Clearing the flag here makes the runnable posted in onResume skip its call when the host has
    // already delivered onPostResume.
    if (needCallPostResume) {
      needCallPostResume = false;
    }
    super.onPostResume();
  }

  @Override
  public void onResume() {
    Log.i(TAG, "onResume: " + pageId);
    super.onResume();
    // Posting to flutterView defers the check to a later message; an onPause or host onPostResume
    // in between clears the flag. With a null flutterView nothing is posted, and onPostResume
    // depends on the host alone.
    needCallPostResume = true;
    if (flutterView != null) {
      flutterView.post(() -> {
        // 期间未 onPause 时补调 onPostResume
        if (needCallPostResume) {
          onPostResume();
        }
      });
    }
  }

  @Override
  public void onStart() {
    Log.i(TAG, "onStart: " + pageId);
    super.onStart();
  }

  @Override
  public void onStop() {
    Log.i(TAG, "onStop: " + pageId);
    super.onStop();
  }

  public interface KwaiHost extends FlutterContainerDelegate.Host {
    /**
     * finish and setResult serve popNativePage, and getDelegate lets HostStack read each host's
     * page id.
     */
    void finish();

    @NonNull
    KwaiFlutterContainerDelegate getDelegate();

    void setResult(String result);
  }

}
