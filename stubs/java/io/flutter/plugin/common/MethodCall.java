package io.flutter.plugin.common;

import java.util.Map;

import org.json.JSONObject;

/** Stands in for Flutter's method call: a method name and its arguments (a map, JSON or a value). */
public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T arguments() {
    return (T) arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments instanceof Map) {
      return (T) ((Map<?, ?>) arguments).get(key);
    }
    if (arguments instanceof JSONObject) {
      return (T) ((JSONObject) arguments).opt(key);
    }
    // Non-null arguments that are neither a map nor JSON give null here, where Flutter throws
    // ClassCastException.
    return null;
  }

  public boolean hasArgument(String key) {
    if (arguments instanceof Map) {
      return ((Map<?, ?>) arguments).containsKey(key);
    }
    return arguments instanceof JSONObject && ((JSONObject) arguments).has(key);
  }
}
