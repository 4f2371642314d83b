/*
 * Wraps a FlutterPageBuilder from the pagestack package and loads the Flutter native library
 * before use. getBundle and getIntent pass straight through to that wrapped builder. build emits
 * this wrapper, or the load error, through publishSubject, and launch starts the wrapped builder's
 * intent from the held activity.
 */
package com.kuaishou.flutter.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.KwaiFlutterManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

public class KwaiFlutterBuilder {

    /**
     * Fully qualified because it is a different class from the FlutterPageBuilder in this package.
     */
    public final com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder builder;
    public WeakReference<FragmentActivity> activityWeakReference;

    public PublishSubject<KwaiFlutterBuilder> publishSubject = PublishSubject.create();

    public KwaiFlutterBuilder(FragmentActivity activity,
            com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder builder) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.builder = builder;
    }

    public Observable<KwaiFlutterBuilder> build(FragmentActivity activity) {
        // This local weak reference shadows the field, so build reports against the activity
        // passed in.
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
                publishSubject.onNext(KwaiFlutterBuilder.this);
            }
        });
        return publishSubject;
    }

    public Bundle getBundle() {
        return builder.getBundle();
    }

    public Intent getIntent() {
        return builder.getIntent();
    }

    public void launch() {
        KwaiFlutterManager.ensureLoadFlutterSO(new KwaiFlutterManager.FlutterInitCallback() {
            @Override
            public WeakReference<FragmentActivity> getActivity() {
                return activityWeakReference;
            }

            @Override
            public void soDownloadSuccess() {
                Activity activity = activityWeakReference.get();
                if (activity != null && !activity.isFinishing()) {
                    // The intent is fetched from the wrapped builder at success time, so changes
                    // made to it before then are included.
                    activity.startActivity(builder.getIntent());
                }
            }

            @Override
            public void error(Throwable e) {
                // Load failure finishes the calling activity without logging.
                FragmentActivity activity = activityWeakReference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
