/*
 * Hosts a fragment in a container view and passes lifecycle and input callbacks to it through
 * ActivityCallThroughHelper. The helper's supplier looks the fragment up by container id on each
 * call, so a fragment swapped in by replaceFragment is picked up without extra wiring. Each
 * override calls super first and then the helper. Back press reaches the default handling only
 * when no Flutter fragment is present.
 */
package com.kuaishou.flutter.pagestack.container.demo;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.flutter.pagestack.container.KwaiFlutterFragment;

import androidx.annotation.NonNull;

import androidx.fragment.app.FragmentTransaction;

import g.v.l.a.R;

import io.reactivex.disposables.Disposable;

@Deprecated
public class KwaiFlutterCommitableFragmentActivity extends FragmentActivity {

    /**
     * Returns null for an empty container or any other fragment type, which makes the helper skip
     * forwarding.
     */
    public ActivityCallThroughHelper mHelper = new ActivityCallThroughHelper(() -> {
        Fragment fragment = getFragment();
        if (fragment instanceof KwaiFlutterFragment) {
            return (KwaiFlutterFragment) fragment;
        }
        return null;
    });

    public Disposable mDisposable;

    /**
     * The id must name a view inside the layout from getLayoutId; otherwise getFragment finds
     * nothing and every forward is skipped.
     */
    public int getContainerId() {
        return R.id.flutter_container;
    }

    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public int getLayoutId() {
        return R.layout.flutter_base_fragment;
    }

    @Override
    public void onBackPressed() {
        // When a Flutter fragment exists, the back press goes only to it and the activity's
        // default back handling never runs.
        if (!mHelper.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable stays null unless something assigns it, so it is checked before disposing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mHelper.onNewIntent(intent);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // This marks the helper as post-resumed, which makes the fallback posted from onResume
        // return early.
        mHelper.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper posts a 1 ms fallback that calls onPostResume only if it has not already run.
        mHelper.onResume();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mHelper.onTrimMemory(level);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mHelper.onUserLeaveHint();
    }

    /**
     * replace removes whatever fragment the container already holds. A plain commit throws if the
     * activity's state has already been saved.
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(containerViewId, fragment);
        ft.commit();
    }
}
