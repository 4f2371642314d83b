/*
 * Collects launch options for a Flutter page in a Bundle and starts KwaiFlutterBaseActivity once
 * KwaiFlutterManager.ensureLoadFlutterSO reports that the Flutter native library is ready. The
 * setters write into the shared bundle and return this for chaining. launch attaches the bundle to
 * the intent only inside the success callback, so setters called before that callback runs are
 * still included. build does not start anything; it emits this builder, or the load error, through
 * publishSubject. The activity is held only weakly, so the builder does not keep it alive.
 */
package com.kuaishou.flutter.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.KwaiFlutterManager;
import com.kuaishou.flutter.kwai.KwaiFlutterBaseActivity;
import com.velbeno.utility.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import io.flutter.embedding.android.FlutterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Deprecated
public class FlutterPageBuilder {

    public static final String TAG = "FlutterPageBuilder";
    public static final String CHANNEL_KEY = "channel_key";
    public static final String THEME = "theme";
    public static final String BUNDLE = "bundle";
    public static final String FULL_SCREEN = "full_screen";
    public static final String METHOD_NAME = "methodName";
    public static final String METHOD_PARAMS = "params";

    public WeakReference<FragmentActivity> activityWeakReference;

    /**
     * A PublishSubject replays nothing, so only observers subscribed when the load callback fires
     * receive the builder or the error.
     */
    public PublishSubject<FlutterPageBuilder> publishSubject = PublishSubject.create();
    public Intent intent;
    public Bundle bundle;

    public FlutterPageBuilder(FragmentActivity activity) {
        this.intent = new Intent(activity, KwaiFlutterBaseActivity.class);
        this.bundle = new Bundle();
        // Texture render mode is preset under its own key, which no setter here overrides.
        bundle.putString("flutterview_render_mode", FlutterView.RenderMode.texture.toString());
        this.activityWeakReference = new WeakReference<>(activity);
    }

    public Observable<FlutterPageBuilder> build(FragmentActivity activity) {
        // build uses a new weak reference to the activity passed in, not the one given to the
        // constructor.
        final WeakReference activityWeakReference = new WeakReference(activity);
        KwaiFlutterManager.ensureLoadFlutterSO(new KwaiFlutterManager.FlutterInitCallback() {
            @Override
            public WeakReference<FragmentActivity> getActivity() {
                return activityWeakReference;
            }

            @Override
            public void error(Throwable e) {
                publishSubject.onError(e);
            }

            @Override
            public void soDownloadSuccess() {
                publishSubject.onNext(FlutterPageBuilder.this);
            }
        });
        return publishSubject;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public void launch() {
        KwaiFlutterManager.ensureLoadFlutterSO(new KwaiFlutterManager.FlutterInitCallback() {
            @Override
            public WeakReference<FragmentActivity> getActivity() {
                return FlutterPageBuilder.this.activityWeakReference;
            }

            @Override
            public void soDownloadSuccess() {
                // The bundle is attached at success time, not at construction, so it carries every
                // value set up to this point.
                intent.putExtra(BUNDLE, bundle);
                Activity activity = FlutterPageBuilder.this.activityWeakReference.get();
                // If the activity was collected or is finishing, nothing is started and no error
                // is reported.
                if (activity != null && !activity.isFinishing()) {
                    activity.startActivity(intent);
                }
            }

            @Override
            public void error(Throwable e) {
                // When loading fails, the calling activity is closed rather than left open without
                // its Flutter page.
                Log.w(TAG, "Flutter so并没有加载成功，自动结束当前页面");
                FragmentActivity activity = FlutterPageBuilder.this.activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public FlutterPageBuilder setAllParameters(ArrayList params) {
        bundle.putSerializable(METHOD_PARAMS, params);
        return this;
    }

    public FlutterPageBuilder setChannelKey(String channelKey) {
        bundle.putString(CHANNEL_KEY, channelKey);
        return this;
    }

    public FlutterPageBuilder setFullScreen(boolean fullScreen) {
        bundle.putBoolean(FULL_SCREEN, fullScreen);
        return this;
    }

    public FlutterPageBuilder setMethodName(String methodName) {
        bundle.putString(METHOD_NAME, methodName);
        return this;
    }

    public FlutterPageBuilder setThemeID(int themeID) {
        bundle.putInt(THEME, themeID);
        return this;
    }
}
