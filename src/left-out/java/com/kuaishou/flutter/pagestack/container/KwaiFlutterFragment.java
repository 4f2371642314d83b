/*
 * Displays a Flutter page by handing its lifecycle to a KwaiFlutterContainerDelegate and answering
 * that delegate's host questions. onAttach reads the NativeContainerConfig from the arguments and
 * creates the delegate. The framework lifecycle methods call the delegate directly, the
 * activity-forwarded methods first check it for null, and onDetach releases it and sets it to
 * null. The FlutterEngine comes from FlutterPageManager rather than being created here, and page
 * settings such as render mode come from the arguments written by FlutterPageBuilder.
 */
package com.kuaishou.flutter.pagestack.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.pagestack.KwaiFlutterContainerDelegate;
import com.kuaishou.flutter.pagestack.bean.NativeContainerConfig;
import com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder;

import androidx.annotation.NonNull;

import g.t.g.b.c_2;

import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.android.SplashScreenProvider;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.view.FlutterMain;

public class KwaiFlutterFragment extends Fragment implements KwaiFlutterContainerDelegate.KwaiHost {

  /**
   * Lets the owner replace the default finish, which would otherwise finish the hosting activity.
   */
  public interface IKwaiFragmentFinishInterceptor {
    void onFinish(KwaiFlutterFragment flutterFragment);
  }

  /**
   * Non-null only between onAttach and onDetach; any method reached outside that window must check
   * it for null.
   */
  public KwaiFlutterContainerDelegate delegate;
  public NativeContainerConfig nativeContainerConfig;
  @NonNull
  public static KwaiFlutterFragment createDefault(FlutterPageBuilder builder) {
    KwaiFlutterFragment fragment = new KwaiFlutterFragment();
    fragment.setArguments(builder.getBundle());
    return fragment;
  }


  public IKwaiFragmentFinishInterceptor finishInterceptor;

  public void setFinishInterceptor(IKwaiFragmentFinishInterceptor finishInterceptor) {
    this.finishInterceptor = finishInterceptor;
  }

  public KwaiFlutterFragment() {
    // Starts with empty arguments so that getArguments is non-null for a fragment created without
    // a builder.
    setArguments(new Bundle());
  }

  // Marks methods that the hosting activity forwards to this fragment.
  @interface ActivityCallThrough {
  }

  @Override
  public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    // Cleanup runs in the same order as configureFlutterEngine: the attached activity, when it
    // implements FlutterEngineConfigurator, goes before the delegate.
    final Activity attachedActivity = getActivity();
    if (attachedActivity instanceof FlutterEngineConfigurator) {
      ((FlutterEngineConfigurator) attachedActivity).cleanUpFlutterEngine(flutterEngine);
    }
    delegate.cleanUpFlutterEngine(flutterEngine);
  }

  @Override
  public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    // An activity that implements FlutterEngineConfigurator configures the engine before the
    // delegate does.
    final Activity attachedActivity = getActivity();
    if (attachedActivity instanceof FlutterEngineConfigurator) {
      ((FlutterEngineConfigurator) attachedActivity).configureFlutterEngine(flutterEngine);
    }
    delegate.configureFlutterEngine(flutterEngine);
  }

  @Override
  public void finish() {
    // With an interceptor set, finishing is left entirely to it and the activity is not finished
    // here.
    if (finishInterceptor != null) {
      finishInterceptor.onFinish(this);
    } else {
      final Activity parentActivity = getActivity();
      if (parentActivity != null) {
        parentActivity.finish();
      }
    }
  }

  @Override
  public KwaiFlutterContainerDelegate getDelegate() {
    return delegate;
  }

  /**
   * Returns the engine held by FlutterPageManager, as provideFlutterEngine does.
   */
  public FlutterEngine getFlutterEngine() {
    return FlutterPageManager.getInstance().getFlutterEngine();
  }

  /**
   *  Builds {@link FlutterShellArgs} from this fragment's arguments.
   */
  @Override
  public @NonNull FlutterShellArgs getFlutterShellArgs() {
    // FlutterShellArgs.fromIntent reads Intent extras, so the arguments are copied into a blank
    // Intent; with no arguments that Intent stays empty.
    Intent intent = new Intent();
    Bundle args = getArguments();
    if (args != null) {
      intent.putExtras(args);
    }
    return FlutterShellArgs.fromIntent(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    delegate.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Arguments may be null when createDefault was given a builder without extras. An empty Bundle
    // lets the parse calls and the delegate fall back to their defaults.
    Bundle args = getArguments();
    if (args == null) {
      args = new Bundle();
    }
    nativeContainerConfig = FlutterPageBuilder.parseConfig(args);
    // A fresh delegate is made on every attach, since onDetach releases and clears the previous
    // one.
    delegate = new KwaiFlutterContainerDelegate(this, args);
    delegate.onAttach(context);
  }

  @ActivityCallThrough
  public void onBackPressed() {
    if (delegate != null) {
      delegate.onBackPressed();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return delegate.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // The delegate tears down its view before the framework destroys the fragment's view.
    delegate.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // The delegate is told of the detach, released, then dropped, so later calls forwarded from
    // the activity do nothing because of their null checks.
    delegate.onDetach();
    delegate.release();
    delegate = null;
    super.onDetach();
  }

  /**
   * @see FlutterUiDisplayListener
   */
  @Override
  public void onFlutterUiDisplayed() {
    // The attached activity, if it implements FlutterUiDisplayListener, is notified before the
    // listener set through setOnFirstFrameRenderedListener; either may be absent.
    final Activity attachedActity = getActivity();
    if (attachedActity instanceof FlutterUiDisplayListener) {
      ((FlutterUiDisplayListener) attachedActity).onFlutterUiDisplayed();
    }

    if (flutterUiDisplayListener != null) {
      flutterUiDisplayListener.onFlutterUiDisplayed();
    }
  }

  @Override
  public void onFlutterUiNoLongerDisplayed() {
    final Activity attachedActivity = getActivity();
    if (attachedActivity instanceof FlutterUiDisplayListener) {
      ((FlutterUiDisplayListener) attachedActivity).onFlutterUiNoLongerDisplayed();
    }

    if (flutterUiDisplayListener != null) {
      flutterUiDisplayListener.onFlutterUiNoLongerDisplayed();
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (delegate != null) {
      delegate.onLowMemory();
    }
  }

  /**
   * Called by the hosting activity, which can outlive the delegate; the null check makes a call
   * after onDetach do nothing.
   */
  @ActivityCallThrough
  public void onNewIntent(@NonNull Intent intent) {
    if (delegate != null) {
      delegate.onNewIntent(intent);
    }
  }

  @Override
  public void onPause() {
    // The delegate pauses before the framework's onPause, the reverse of onResume, where it runs
    // after super.
    delegate.onPause();
    super.onPause();
  }

  @ActivityCallThrough
  public void onPostResume() {
    if (delegate != null) {
      delegate.onPostResume();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (delegate != null) {
      delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    delegate.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    delegate.onStart();

  }

  @Override
  public void onStop() {
    delegate.onStop();
    super.onStop();
  }

  @ActivityCallThrough
  public void onTrimMemory(int level) {
    if (delegate != null) {
      delegate.onTrimMemory(level);
    }
  }

  @ActivityCallThrough
  public void onUserLeaveHint() {
    if (delegate != null) {
      delegate.onUserLeaveHint();
    }
  }

  /**
   * Returns the {@link FlutterEngine} that this {@link KwaiFlutterFragment} will
   * attach to its surface.
   * <p>
   * The {@code FlutterEngine} returned from this method will be used by
   * {@link FlutterContainerDelegate} to display Flutter content in this
   * {@code KwaiFlutterFragment}.
   */
  @Override
  public FlutterEngine provideFlutterEngine(@NonNull Context context) {
    return FlutterPageManager.getInstance().getFlutterEngine();
  }

  /**
   * Creates the {@link PlatformPlugin} for this {@code KwaiFlutterFragment}, or returns
   * null when there is no activity.
   */
  @Override
  public PlatformPlugin providePlatformPlugin(Activity activity, @NonNull FlutterEngine flutterEngine) {
    // Returns null when no activity is passed; otherwise the plugin is built on this fragment's
    // current activity and the engine's platform channel.
    if (activity != null) {
      return new PlatformPlugin(getActivity(), flutterEngine.getPlatformChannel());
    } else {
      return null;
    }
  }

  /**
   * Returns the activity's {@link SplashScreen} if it provides one; otherwise, unless a
   * snapshot is available, a splash screen filled with the container's background color
   * (white when no {@link NativeContainerConfig} is set).
   */
  @Override
  public SplashScreen provideSplashScreen() {
    // The fallback color comes from NativeContainerConfig.getBackgroundColor, so a config set to
    // 0xFF000000 gives an opaque black splash.
    final Activity parentActiviy = getActivity();
    if (parentActiviy instanceof SplashScreenProvider) {
      return ((SplashScreenProvider) parentActiviy).provideSplashScreen();
    } else if (delegate.hasSnapshot()) {
      return null;
    } else {
      Drawable splashDrawable = new ColorDrawable(nativeContainerConfig == null ? 0xFFFFFFFF : nativeContainerConfig.getBackgroundColor());
      return new DrawableSplashScreen(splashDrawable);
    }
  }

  /**
   * Always attaches the engine to the hosting activity.
   */
  @Override
  public boolean shouldAttachEngineToActivity() {
    return true;
  }

  @Override
  public @NonNull String getDartEntrypointFunctionName() {
    return "main";
  }

  @Override
  public String getInitialRoute() {
    return null;
  }

  @Override
  public String getCachedEngineId() {
    return null;
  }

  /**
   * Returns false: the engine comes from FlutterPageManager, so its lifetime is left to the
   * manager rather than tied to this fragment.
   */
  @Override
  public boolean shouldDestroyEngineWithHost() {
    return false;
  }

  @Override
  public @NonNull String getAppBundlePath() {
    return FlutterMain.findAppBundlePath();
  }

  /**
   * Returns the {@link RenderMode} stored in this fragment's arguments,
   * {@link RenderMode#texture} when none is set.
   */
  @Override
  public @NonNull
  RenderMode getRenderMode() {
    Bundle arguments = getArguments();
    return FlutterPageBuilder.parseRenderMode(arguments == null ? new Bundle() : arguments);
  }

  private Context getContextCompat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getContext() : getActivity();
  }

  @Override
  public @NonNull TransparencyMode getTransparencyMode() {
    // Transparent background is always used
    return io.flutter.embedding.android.TransparencyMode.transparent;
  }

  @Override
  public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {
    // No-op.
  }

  @Override
  public void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView) {
    // No-op.
  }

  @Override
  public void setResult(final String key) {
    c_2.a(this, key);
  }

  /**
   * Holds a single listener; each call to setOnFirstFrameRenderedListener replaces it, and passing
   * null removes it.
   */
  public FlutterUiDisplayListener flutterUiDisplayListener;

  public void setOnFirstFrameRenderedListener(FlutterUiDisplayListener flutterUiDisplayListener) {
    this.flutterUiDisplayListener = flutterUiDisplayListener;
  }
}
