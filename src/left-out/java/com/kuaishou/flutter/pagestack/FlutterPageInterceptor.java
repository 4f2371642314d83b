/*
 * Installs a per-page set of Flutter plugins on an engine when the first page matching a group key
 * and method name launches, and removes them when the last such page finishes. The
 * engine-to-plugins map is the shared state between the two calls. onFirstPageLaunch must run once
 * for an engine before onLastPageFinish, and each one throws IllegalStateException when called out
 * of that order.
 */
package com.kuaishou.flutter.pagestack;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@Deprecated
public class FlutterPageInterceptor {
  @NonNull
  public final String mGroupKey;
  @NonNull
  public final String mMethodName;
  /**
   * Keys are held weakly, so an entry alone does not keep an engine reachable.
   */
  public Map<FlutterEngine, List<FlutterPlugin>> registerPlugins = new WeakHashMap<>();

  public FlutterPageInterceptor(@NonNull String groupKey, @NonNull String methodName) {
    mGroupKey = groupKey;
    mMethodName = methodName;
  }

  public List<FlutterPlugin> createPagePlugins() {
    return Collections.emptyList();
  }

  /**
   * Both keys must match exactly. A null argument gives false, because equals is called on the
   * stored non-null values.
   */
  public boolean isMe(String groupKey, String methodName) {
    return mGroupKey.equals(groupKey) && mMethodName.equals(methodName);
  }

  public void onFirstPageLaunch(FlutterEngine engine, KwaiFlutterContainerDelegate.KwaiHost kwaiHost) {
    if (registerPlugins.containsKey(engine)) {
      throw new IllegalStateException("Open same page for interceptor !!: " + mGroupKey + ", " + mMethodName);
    }
    List<FlutterPlugin> pagePlugins = createPagePlugins();
    for (FlutterPlugin plugin : pagePlugins) {
      // Each new plugin is added to the engine before the list is recorded, so the recorded list
      // is exactly what onLastPageFinish takes off again.
      engine.getPlugins().add(plugin);
    }
    registerPlugins.put(engine, pagePlugins);
  }

  public void onFinishPage(FlutterEngine engine, KwaiFlutterContainerDelegate.KwaiHost kwaiHost, String groupKey, String methodName) {

  }

  public void onLaunchPage(FlutterEngine engine, KwaiFlutterContainerDelegate.KwaiHost kwaiHost, String groupKey, String methodName) {

  }

  public void onLastPageFinish(FlutterEngine engine, KwaiFlutterContainerDelegate.KwaiHost kwaiHost) {
    if (!registerPlugins.containsKey(engine)) {
      throw new IllegalStateException("No page launch for page interceptor !!: " + mGroupKey + ", " + mMethodName);
    }
    List<FlutterPlugin> pagePlugins = registerPlugins.remove(engine);
    for (FlutterPlugin plugin : pagePlugins) {
      // Removal goes by class, so any plugin of that class on the engine is removed, not only the
      // instance created here.
      engine.getPlugins().remove(plugin.getClass());
    }
  }
}
