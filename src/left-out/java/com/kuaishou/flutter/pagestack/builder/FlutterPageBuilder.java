/*
 * Builds an Intent that launches a Flutter page activity and reads the same values back on the
 * receiving side. Each setter writes one extra under a private key constant and returns the
 * builder for chaining. Each static parse method reads that key from an Intent or from a Bundle
 * such as fragment arguments, and supplies a fixed default when the extra is absent. The
 * constructor targets the activity class that FlutterPageManager reports as default,
 * setLaunchActivity can retarget it, and launch starts it from the activity given at construction.
 */
package com.kuaishou.flutter.pagestack.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.pagestack.bean.NativeContainerConfig;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.RenderMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlutterPageBuilder {
  public Intent mIntent;
  public Activity mActivity;
  public NativeContainerConfig mConfig;
  public FlutterPageBuilder(Activity ac) {
    // The launch target is taken from the manager's default activity here. mActivity also serves
    // as the Context for startActivity and for setLaunchActivity.
    mIntent = new Intent(ac, FlutterPageManager.getInstance().getDefaultActivity());
    mActivity = ac;
  }

  public void launch() {
    mActivity.startActivity(mIntent);
  }
  /**
   * Returns the Intent's extras, which are null until some setter has put an extra.
   */
  public Bundle getBundle() {
    return mIntent.getExtras();
  }
  /**
   * The result comes back to mActivity's onActivityResult with this requestCode.
   */
  public void launch(int requestCode) {
    mActivity.startActivityForResult(mIntent, requestCode);
  }
  public Intent getIntent() {
    return mIntent;
  }

  /**
   * Sets background color for the whole flutter page.
   */
  public FlutterPageBuilder setNativeContainerConfig(NativeContainerConfig config) {
    mIntent.putExtra(FLUTTER_NATIVE_CONTAINER_CONFIG, config);
    return this;
  }

  public FlutterPageBuilder setMethodName(String methodName) {
    mIntent.putExtra(FLUTTER_METHOD_NAME_KEY, methodName);
    return this;
  }

  public static String parseMethodName(Bundle bundle) {
    return bundle.getString(FLUTTER_METHOD_NAME_KEY);
  }

  public static String parseMethodName(Intent intent) {
    return intent.getStringExtra(FLUTTER_METHOD_NAME_KEY);
  }

  /**
   * An ArrayList is stored as-is and any other List is first copied into a new ArrayList, because
   * parseMethodParams accepts only an ArrayList. params must not be null: null fails the
   * instanceof test, and the copy constructor then throws NullPointerException.
   */
  public FlutterPageBuilder setAllParameters(List params) {
    ArrayList<Object> param;
    if (params instanceof ArrayList) {
      param = (ArrayList) params;
    } else {
      param = new ArrayList<>(params);
    }
    mIntent.putExtra(FLUTTER_PARAMS_ARRAY_LIST_KEY, param);
    return this;
  }

  /**
   * Returns null when the extra is missing or holds anything other than an ArrayList.
   */
  public static ArrayList parseMethodParams(Bundle fromBundle) {
    Serializable serializable = fromBundle.getSerializable(FLUTTER_PARAMS_ARRAY_LIST_KEY);
    if (serializable instanceof ArrayList) {
      return (ArrayList) serializable;
    }
    return null;
  }

  public static ArrayList parseMethodParams(Intent fromIntent) {
    Serializable serializable = fromIntent.getSerializableExtra(FLUTTER_PARAMS_ARRAY_LIST_KEY);
    if (serializable instanceof ArrayList) {
      return (ArrayList) serializable;
    }
    return null;
  }

  /**
   * Returns null when no NativeContainerConfig was set.
   */
  public static NativeContainerConfig parseConfig(Bundle fromBundle) {
    return fromBundle.getParcelable(FLUTTER_NATIVE_CONTAINER_CONFIG);
  }

  public static NativeContainerConfig parseConfig(Intent fromIntent) {
    return fromIntent.getParcelableExtra(FLUTTER_NATIVE_CONTAINER_CONFIG);
  }


  /**
   * Replaces only the Intent's component; extras already put stay in place.
   */
  public FlutterPageBuilder setLaunchActivity(Class<? extends Context> activity) {
    mIntent.setClass(mActivity, activity);
    return this;
  }
  /** @deprecated Use {@link #setRenderMode} */
  @Deprecated
  public FlutterPageBuilder setUseTexture(boolean useTexture) {
    // true maps to RenderMode.texture and false to RenderMode.surface, under the same key that
    // setRenderMode writes.
    if(useTexture) {
      mIntent.putExtra(FLUTTER_RENDER_MODE_KEY, RenderMode.texture);
    } else {
      mIntent.putExtra(FLUTTER_RENDER_MODE_KEY, RenderMode.surface);
    }
    return this;
  }

  /**
   * Extra keys shared by the setters and the parse methods; a value written under one key must be
   * read back with the matching parse method.
   */
  private static final String FLUTTER_METHOD_NAME_KEY = "methodName";
  private static final String FLUTTER_CHANNEL_KEY = "channel_key";
  private static final String FLUTTER_PARAMS_ARRAY_LIST_KEY = "params";
  private static final String FLUTTER_RENDER_MODE_KEY = "flutterview_render_mode";
  private static final String FLUTTER_NATIVE_CONTAINER_CONFIG = "native_container_config";
  private static final String FLUTTER_PAGE_ID_KEY = "page_id";

  private static final String KEY_FULL_SCREEN_MODE = "full_screen";
  private static final String KEY_THEME = "theme";

  private static final String KEY_SAVE_SNAPSHOT_ON_PAUSE = "flutter.saveSnapshotOnPause";

  public FlutterPageBuilder setRenderMode(RenderMode renderMode) {
    mIntent.putExtra(FLUTTER_RENDER_MODE_KEY, renderMode);
    return this;
  }

  /**
   * Falls back to RenderMode.texture when the extra is missing or is not a RenderMode, which is
   * why the result is never null.
   */
  @NonNull
  public static RenderMode parseRenderMode(Bundle fromBundle) {
    Serializable serializable = fromBundle.getSerializable(FLUTTER_RENDER_MODE_KEY);
    if (serializable instanceof RenderMode) {
      return (RenderMode) serializable;
    }
    return RenderMode.texture;
  }

  @NonNull
  public static RenderMode parseRenderMode(Intent intent) {
    Serializable serializable = intent.getSerializableExtra(FLUTTER_RENDER_MODE_KEY);
    if (serializable instanceof RenderMode) {
      return (RenderMode) serializable;
    }
    return RenderMode.texture;
  }

  public FlutterPageBuilder setChannelKey(String channelKey) {
    mIntent.putExtra(FLUTTER_CHANNEL_KEY, channelKey);
    return this;
  }

  public static String parseChannelKey(Bundle bundle) {
    return bundle.getString(FLUTTER_CHANNEL_KEY);
  }

  public static String parseChannelKey(Intent intent) {
    return intent.getStringExtra(FLUTTER_CHANNEL_KEY);
  }

  public FlutterPageBuilder setThemeID(int themeID) {
    mIntent.putExtra(KEY_THEME, themeID);
    return this;
  }

  /**
   * Returns 0 when no theme was set.
   */
  public static int parseThemeID(Bundle bundle) {
    return bundle.getInt(KEY_THEME, 0);
  }

  public static int parseThemeID(Intent intent) {
    return intent.getIntExtra(KEY_THEME, 0);
  }

  public FlutterPageBuilder setPageId(String pageId) {
    mIntent.putExtra(FLUTTER_PAGE_ID_KEY, pageId);
    return this;
  }

  public static String parsePageId(Bundle bundle) {
    return bundle.getString(FLUTTER_PAGE_ID_KEY);
  }

  public static String parsePageId(Intent intent) {
    return intent.getStringExtra(FLUTTER_PAGE_ID_KEY);
  }

  public FlutterPageBuilder setFullScreen(boolean fullScreenMode) {
    mIntent.putExtra(KEY_FULL_SCREEN_MODE, fullScreenMode);
    return this;
  }

  /**
   * Defaults to true, so a page is full screen unless setFullScreen(false) was called.
   */
  public static boolean parseFullScreen(Bundle bundle) {
    return bundle.getBoolean(KEY_FULL_SCREEN_MODE, true);
  }

  public static boolean parseFullScreen(Intent intent) {
    return intent.getBooleanExtra(KEY_FULL_SCREEN_MODE, true);
  }

  public FlutterPageBuilder setSaveSnapshotOnPause(boolean saveSnapshotOnPause) {
    mIntent.putExtra(KEY_SAVE_SNAPSHOT_ON_PAUSE, saveSnapshotOnPause);
    return this;
  }

  /**
   * Defaults to false when the extra is absent.
   */
  public static boolean parseSaveSnapshotOnPause(Bundle bundle) {
    return bundle.getBoolean(KEY_SAVE_SNAPSHOT_ON_PAUSE, false);
  }

  public static boolean parseSaveSnapshotOnPause(Intent intent) {
    return intent.getBooleanExtra(KEY_SAVE_SNAPSHOT_ON_PAUSE, false);
  }
}
