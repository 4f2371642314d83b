package app.resources.strings.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.framework.model.user.QCurrentUser;
import com.zensarel.hlg.MainAppLike;

import app.json2.GsonHolder;

import java.lang.reflect.Type;

/**
 * The store behind the generated preference helpers (AppPreferences ...): their SharedPreferences
 * files by name, the JSON form of the object values they keep, and the key prefix of values kept
 * per scope ("user": one value per signed-in user).
 */
public final class ConfigStore {

  private ConfigStore() {
  }

  public static SharedPreferences getPreferences(String name) {
    return getPreferences(name, Context.MODE_PRIVATE);
  }

  /** mode: the Context.MODE_* flags of getSharedPreferences. */
  public static SharedPreferences getPreferences(String name, int mode) {
    return MainAppLike.Companion.getAppContext().getSharedPreferences(name, mode);
  }

  /** "user" scope: the signed-in user's id and "_" (nothing while signed out); other scopes: none. */
  public static String keyPrefix(String scope) {
    if ("user".equals(scope)) {
      String id = QCurrentUser.me().getId();
      return id == null ? "" : id + "_";
    }
    return "";
  }

  /** The same prefix as keyPrefix. */
  public static String getPrefix(String scope) {
    return keyPrefix(scope);
  }

  /** The same JSON form as toJson, under the name the preference holders use. */
  public static String serialize(Object value) {
    return toJson(value);
  }

  /** The same as fromJson, under the name the preference holders use. */
  public static Object deserialize(String json, Type type) {
    return fromJson(json, type);
  }

  public static String toJson(Object value) {
    return GsonHolder.getGson().toJson(value);
  }

  public static Object fromJson(String json, Type type) {
    return GsonHolder.getGson().fromJson(json, type);
  }
}
